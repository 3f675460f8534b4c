/*
 * Shows a centred, full-width prompt with a title, a message and sure/cancel buttons, and passes
 * the taps to an OnStateClickListener. The four-argument constructor sets title, content and type,
 * and onCreate renders them in initView. type decides both how content is parsed and whether the
 * cancel button is shown. The dialog never dismisses itself on a tap.
 */
package com.dorreno.yxq.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.dorreno.yxq.R;

public class TipDialog extends Dialog implements View.OnClickListener{
    public final Context mContext;
    public OnStateClickListener mOnStateClickListener;
    /**
     * The default title used by the one-argument constructor.
     */
    public String title="友情提示";
    public String content="";
    //type 0:文字格式化 1:html格式化 3:html格式化 取消不显示
    public int type=0;

    public TipDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
        this.mContext=context;
    }
    public TipDialog(@NonNull Context context,String title,String content,int type) {
        super(context, R.style.DefaultDialog);
        this.mContext=context;
        this.title=title;
        this.content=content;
        this.type=type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public final void initView() {
        // The layout is inflated without a parent, so show supplies the window width and height.
        View view= LayoutInflater.from(mContext).inflate(R.layout.dialog_tip,null);
        setContentView(view);
        ((TextView)view.findViewById(R.id.tv_title)).setText(title);
        ((TextView)view.findViewById(R.id.dialog_sure)).setOnClickListener(this);
        TextView dialog_cancel=view.findViewById(R.id.dialog_cancel);
        dialog_cancel.setOnClickListener(this);
        TextView tv_content=view.findViewById(R.id.tv_content);
        // Any type outside 0, 1 and 3, such as 2, leaves tv_content unset.
        if (type == 0) {
            tv_content.setText(content);
        } else if (type == 1) {
            tv_content.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT));
        } else  if (type == 3) {
            tv_content.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT));
            // GONE also removes the cancel button from the layout, leaving sure as the only button
            // that reaches the listener.
            dialog_cancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void show(){
        super.show();
        // These are set after super.show(), so back and outside taps dismiss the dialog without
        // calling onSure or onCancel.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window dialogWindow=getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        View contentView = dialogWindow.getDecorView();
        contentView.setPadding(0,0,0,0);
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width=RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height= RelativeLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public void setDialogListener(OnStateClickListener mOnStateClickListener){
        this.mOnStateClickListener=mOnStateClickListener;
    }

    public interface OnStateClickListener{
        void onSure();
        void onCancel();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // With no listener set, both buttons do nothing.
        if(id == R.id.dialog_cancel){
            if(mOnStateClickListener !=null){
                mOnStateClickListener.onCancel();
            }
        }else if(id == R.id.dialog_sure){
            if(mOnStateClickListener !=null){
                mOnStateClickListener.onSure();
            }
        }
    }
}
