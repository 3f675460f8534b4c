/*
 * Base activity that, on create, adds each instance to the application's activity list and
 * registers it with the default EventBus, undoing both on destroy. After the window is attached it
 * lays content out behind the status bar and asks for dark status bar icons. It keeps one waiting
 * dialog and one tip dialog per activity, closing any showing one before building a replacement.
 * On a LoginOutEvent it clears SharedUtil's stored values.
 */
package com.dorreno.yxq.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.event.LoginOutEvent;
import com.dorreno.yxq.utils.HelperUtils;
import com.dorreno.yxq.utils.SharedUtil;
import com.dorreno.yxq.view.dialog.TipDialog;
import com.dorreno.yxq.view.dialog.WaitingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this both at field initialisation and again in onCreate.
     */
    public Context mContext = this;
    public WaitingDialog waitingDialog;
    public TipDialog tipDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        MyApplication.getApplication().addActivity(this);
        // EventBus registration needs at least one @Subscribe method; onLoginOutEvent supplies it,
        // so subclasses need not declare their own.
        EventBus.getDefault().register(this);
        // Posted to the decor view so the bar setup runs after the window is attached, when the
        // insets controller can be obtained.
        getWindow().getDecorView().post(this::setMyActionBar);
    }
    public final void setMyActionBar(){
        if (getWindow()==null || getWindow().getDecorView()==null)return;
        // API 30 and later use the insets controller; older versions use the system UI visibility
        // flags for the same edge-to-edge layout with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null){
                getWindow().setDecorFitsSystemWindows(false);
                // Mask and value are the same flag, so only the light-status-bar appearance is
                // switched on and other appearance bits are left as they were.
                controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        }else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            setStatusBarFontIconDark(isUseBlackStatusBarFontIcon());
        }
    }
    /**
     * Hook read only on the pre-API-30 branch; the default asks for dark status bar icons.
     */
    public boolean isUseBlackStatusBarFontIcon(){
        return true;
    }
    /**
     * Passing true reapplies fullscreen layout with dark icons; passing false changes nothing.
     */
    public void setStatusBarFontIconDark(boolean dark) {
        if (dark) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    @Override
    public void onDestroy() {
        // Teardown runs in the reverse order of onCreate, before super.onDestroy.
        EventBus.getDefault().unregister(this);
        MyApplication.getApplication().removeActivity(this);
        super.onDestroy();
    }

    /**
     * The dialog is neither cancelable nor closed by outside touches, so it stays until
     * dialogCancel is called.
     */
    public void dialogShow() {
        //启动之前判断是否有相关的WaitingDailog并关闭
        dialogCancel();
        //打开新的Dailog
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }
    /**
     * The new tip dialog closes with the back key but not with an outside touch.
     */
    public void showTipDialog(String title, String content, int confirmResourceId, TipDialog.OnStateClickListener OnStateClickListener) {
        //启动之前判断是否有相关的TipDialog并关闭
        tipDialogCancel();
        //打开新的Dailog
        tipDialog = new TipDialog(BaseActivity.this, title, content, confirmResourceId);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setDialogListener(OnStateClickListener);
        tipDialog.setCancelable(true);
        tipDialog.show();
    }

    public void tipDialogCancel() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        // The event is handled only when HelperUtils.isFastClick2 returns true; otherwise it is
        // ignored and stored values are kept.
        if (!HelperUtils.isFastClick2()) return;
        SharedUtil.clear();
        System.currentTimeMillis();
    }
}
