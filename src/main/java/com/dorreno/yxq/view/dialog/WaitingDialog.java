/*
 * Shows a centred, full-width loading indicator whose image background animation starts as soon as
 * the dialog is created. It has no buttons and no listener. The cancelable flag decides only
 * whether show turns on dismissal by back and outside taps.
 */
package com.dorreno.yxq.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dorreno.yxq.R;

public class WaitingDialog extends Dialog{
    public final Context mContext;
    /**
     * False by default, and the one-argument constructor leaves it false.
     */
    public boolean cancelable;

    public WaitingDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
        this.mContext=context;
    }
    public WaitingDialog(@NonNull Context context,boolean cancelable) {
        super(context, R.style.DefaultDialog);
        this.mContext=context;
        this.cancelable=cancelable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public final void initView() {
        View view= LayoutInflater.from(mContext).inflate(R.layout.dialog_waiting,null);
        setContentView(view);
        ImageView imageResultIcon = view.findViewById(R.id.image_icon);
        // The layout's image_icon must have an AnimationDrawable background, or this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageResultIcon.getBackground();
        animationDrawable.start();
    }

    @Override
    public void show(){
        super.show();
        // When the flag is false nothing is changed here, so the dialog keeps whatever cancel
        // settings it already had.
        if(cancelable){
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }
        Window dialogWindow=getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        View contentView = dialogWindow.getDecorView();
        // Padding is 40 pixels on each side, so the full-width content stays inset from the screen
        // edges.
        contentView.setPadding(40,0,40,0);
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width=RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height= RelativeLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
