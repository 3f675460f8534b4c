/*
 * Shows a centred, full-width confirmation dialog for cancelling the account and passes its two
 * button taps to an OnStateClickListener. onCreate builds the view through initView, show widens
 * the window, and onClick routes each tap by view id. The dialog never dismisses itself on a tap,
 * so the listener decides what happens next.
 */
package com.dorreno.yxq.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorreno.yxq.R;

public class CancelAccountDialog extends Dialog implements View.OnClickListener{
    public final Context mContext;
    public TextView cancel;
    public TextView sure;
    public OnStateClickListener mOnStateClickListener;

    public CancelAccountDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
        this.mContext=context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public final void initView() {
        // The layout is inflated without a parent, so its root's own size attributes are dropped,
        // and show supplies full width and wrapped height instead.
        View view= LayoutInflater.from(mContext).inflate(R.layout.dialog_cancel_account,null);
        setContentView(view);
        sure = view.findViewById(R.id.dialog_sure);
        sure.setOnClickListener(this);
        cancel = view.findViewById(R.id.dialog_cancel);
        cancel.setOnClickListener(this);
        TextView vContent = view.findViewById(R.id.tv_content);
        // The message carries no spans, so it is set as a plain SpannableString.
        SpannableString spannableString = new SpannableString(getContext().getString(R.string.are_you_sure_you_want_cancel_please_operate_carefully));
		vContent.setText(spannableString);
    }

    @Override
    public void show(){
        super.show();
        // These are set after super.show(). Tapping outside or pressing back dismisses the dialog
        // without calling either listener method.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window dialogWindow=getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        View contentView = dialogWindow.getDecorView();
        contentView.setPadding(0,0,0,0);
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public void setDialogListener(OnStateClickListener mOnStateClickListener){
        this.mOnStateClickListener=mOnStateClickListener;
    }

    public interface OnStateClickListener{
        void onAccountSure();
        void onAccountCancel();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // With no listener set, neither button does anything and the dialog stays open.
        if(id == R.id.dialog_cancel){
            if(mOnStateClickListener !=null){
                // Disabling the button first means later taps on it produce no click while it
                // stays disabled, so onAccountCancel is not fired again from this button.
                cancel.setEnabled(false);
                mOnStateClickListener.onAccountCancel();
            }
        }else if(id == R.id.dialog_sure){
            if(mOnStateClickListener !=null){
                mOnStateClickListener.onAccountSure();
            }
        }
    }
}
