package com.dorreno.yxq.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dorreno.yxq.R;

/**
 * A DefaultDialog shown full width with side margins, centred.
 */
public abstract class CenterDialog extends Dialog {
    public final Context mContext;

    public CenterDialog(Context context) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(40, 0, 40, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
