/*
 * Builds the account settings screen: cache size, current version, pages for the agreement and
 * privacy policy, version check, account cancellation and logout, plus up to three ad slots. Each
 * ad slot is loaded only when its key exists in the application's position map, with a short delay
 * posted on its container view. A version check reply compares build numbers and may open the
 * download dialog, which asks for storage permission before downloading. Logout runs through a
 * confirm dialog, then the presenter request, then loginOutResponse. That last step clears stored
 * data, finishes every tracked activity and ends the process.
 */
package com.dorreno.yxq.presentation.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.adutils.BannerAdUtils;
import com.dorreno.yxq.base.BaseNormalActivity;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.CheckVersion2Bean;
import com.dorreno.yxq.databinding.ActivityUserSettingBinding;
import com.dorreno.yxq.presentation.profile.presenter.UserSettingNormalPresenter;
import com.dorreno.yxq.utils.DeviceUtil;
import com.dorreno.yxq.utils.HelperUtils;
import com.dorreno.yxq.utils.SharedUtil;
import com.dorreno.yxq.utils.StoragePermissionHelper;
import com.dorreno.yxq.utils.ToastUtil;
import com.dorreno.yxq.view.dialog.CancelAccountDialog;
import com.dorreno.yxq.view.dialog.DownLoadDialog;
import com.dorreno.yxq.view.dialog.TipDialog;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

/**
 * 账号设置界面
 */
@Slf4j
public class UserSettingActivity extends BaseNormalActivity<UserSettingNormalPresenter> {
    public ActivityUserSettingBinding binding;

    @Override
    public View getLayoutID() {
        binding = ActivityUserSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Created at most once in initData and reused after that; destroy reads it to release the
     * full-screen ad.
     */
    public MyFullScreenVideoAdListener myFullScreenVideoAdListener;
    @Override
    public void initData() {
        binding.userSettingTop.tvOneTitle.setText("账号设置");
        binding.userSettingTop.icBack.setOnClickListener(this);
        binding.rlSettingClear.setOnClickListener(this);
        binding.rlSettingUserAgreement.setOnClickListener(this);
        binding.rlSettingPrivacy.setOnClickListener(this);
        binding.rlAboutCheckVersion.setOnClickListener(this);
        binding.rlSettingCancelAccount.setOnClickListener(this);
        binding.settingLoginOut.setOnClickListener(this);
        binding.rlOpenTeenageMode.setOnClickListener(this);
        binding.rlReportQuestion.setOnClickListener(this);
        binding.rlAboutUs.setOnClickListener(this);
        binding.rlBindPhone.setOnClickListener(this);
        // A failure reading the cache size is rethrown unchecked, so it ends initData with an
        // exception rather than showing a blank size.
        try {

            binding.tvAllSize.setText(HelperUtils.getTotalCacheSize());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The label is the current_version string followed directly by the version name.
        binding.tvAboutCurrentVersion.setText(getString(R.string.current_version) + HelperUtils.getVerName(mContext));
        AdPositionBean adPositionBean = MyApplication.getApplication().positionMap.get("my_account_settings_interstitial");
        if(adPositionBean != null) {
            if(myFullScreenVideoAdListener == null){
                myFullScreenVideoAdListener = new MyFullScreenVideoAdListener(this);
            }
            // postDelayed on the container runs the load on the main thread 200 ms later; the feed
            // slot below waits 300 ms on its own container.
            binding.containerAd.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TTAdManagerHolder.loadAdWithType(UserSettingActivity.this, adPositionBean, myFullScreenVideoAdListener);
                }
            },200);

        }
        AdPositionBean adPositionBean2 = MyApplication.getApplication().positionMap.get("my_account_settings_inner_banner");
        if(adPositionBean2 != null) {
            binding.containerAd.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TTAdManagerHolder.loadAdWithType(UserSettingActivity.this,binding.containerAd, adPositionBean2);
                }
            },200);

        } else {
            // With no banner slot, the banner container is hidden; when the feed slot is missing,
            // containerAd1 is left as it is.
            binding.containerAd.setVisibility(View.GONE);
        }

        AdPositionBean adPositionBean3 = MyApplication.getApplication().positionMap.get("my_account_settings_inner_feed");
        if(adPositionBean3 != null) {
            binding.containerAd1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TTAdManagerHolder.loadAdWithType(UserSettingActivity.this,binding.containerAd1, adPositionBean3);
                }
            },300);
        }
    }



    @Override
    public UserSettingNormalPresenter getmPresenterInstance() {
        return new UserSettingNormalPresenter();
    }

    @Override
    public void destroy() {
        // Same step-by-step null check as for the ad chain, followed by releasing the banner
        // through BannerAdUtils.
        if(myFullScreenVideoAdListener != null) {
            if (myFullScreenVideoAdListener.getmTTFullScreenVideoAd() != null) {
                if (myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager() != null) {
                    myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager().destroy();
                }

            }
        }
        BannerAdUtils.releaseNormalBanner();
    }

    @Override
    public void reponseError(String msg) {
        if(!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(MyApplication.getApplication(), msg);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ic_back) {
            finish();
        } else  if (viewId == R.id.rl_open_teenage_mode) {
        } else  if (viewId == R.id.rl_report_question) {
            startActivity(new Intent(mContext, ReportQuestionActivity.class));
        } else  if (viewId == R.id.rl_about_us) {
            startActivity(new Intent(mContext, AboutUsActivity.class));
        } else  if (viewId == R.id.rl_bind_phone) {
            startActivity(new Intent(mContext, BindPhoneActivity.class));
        } else  if (viewId == R.id.rl_setting_clear) {
            //清除缓存
            String cacheSize = null;
            try {
                // A thrown error is only printed, so the toast below still appears, with cacheSize
                // left null.
                cacheSize = HelperUtils.clearAllCache();
            } catch (Exception e) {
                e.printStackTrace();
            }
            myToast("已经成功清理" + cacheSize + "缓存");
                
        } else  if (viewId == R.id.rl_setting_user_agreement) {
            //用户协议
            Intent intent = new Intent(mContext, ShowHtmlActivity.class);
            // Both the agreement and the privacy pages pass an HTML string resource and a title to
            // ShowHtmlActivity under the keys strHtml and title.
            String strHtml = getResources().getString(R.string.user_agreement_html);
            intent.putExtra("strHtml", strHtml);
            intent.putExtra("title", "用户使用协议");
            startActivity(intent);
        } else  if (viewId == R.id.rl_setting_privacy) {
            //隐私政策
            Intent intent = new Intent(mContext, ShowHtmlActivity.class);
            String strHtml = getResources().getString(R.string.privacy_policy_html);
            intent.putExtra("strHtml", strHtml);
            intent.putExtra("title", "用户隐私政策");
            startActivity(intent);
        } else  if (viewId == R.id.rl_about_check_version) {
            //检查更新
            mPresenter.checkVersion2(mContext);

        } else  if (viewId == R.id.rl_setting_cancel_account) {
            //弹框，需要二次提醒
            //弹出注销账号对话框
            accountDialogShow();
            


        } else  if (viewId == R.id.setting_login_out) {
            //弹框，需要二次提醒
            //弹出对话框
            outDialogShow();
        }

    }
    public CancelAccountDialog accountDialog;
    /**
     * A new dialog is built on each call and replaces the field; outside touches do not close it,
     * but the back key does because it is cancelable.
     */
    public void accountDialogShow() {
        accountDialog = new CancelAccountDialog(mContext);
        accountDialog.setCanceledOnTouchOutside(false);
        accountDialog.setDialogListener(new CancelAccountDialog.OnStateClickListener() {

            @Override
            public void onAccountSure() {
            }

            @Override
            public void onAccountCancel() {
                accountDialogCancel();
            }
        });
        accountDialog.setCancelable(true);
        accountDialog.show();
    }


    public void accountDialogCancel(){
        // The null check lets this run safely even before any dialog has been built.
        if(accountDialog != null){
            accountDialog.dismiss();
        }
    }
    public TipDialog outDialog;
    public void outDialogShow() {
        // Same pattern as the cancellation dialog: a new TipDialog each time, closed only by its
        // buttons or the back key.
        outDialog = new TipDialog(mContext, "友情提示", "确定退出登录", 0);
        outDialog.setCanceledOnTouchOutside(false);
        outDialog.setDialogListener(new TipDialog.OnStateClickListener() {

            @Override
            public void onSure() {
                //确定提醒，请求接口
                mPresenter.loginOut();
                outDialogCancel();
            }

            @Override
            public void onCancel() {
                outDialogCancel();
            }
        });
        outDialog.setCancelable(true);
        outDialog.show();
    }


    public void outDialogCancel(){
        outDialog.dismiss();
    }


    public DownLoadDialog dialog;
    /**
     * Compares the installed version code with the server build: with installed 12, build 12 gives
     * the "latest version" toast and build 13 opens the download dialog. Missing data also counts
     * as up to date.
     */
    public void checkVersion2Response(CheckVersion2Bean checkVersionResult) {
        int oldVersion = DeviceUtil.getVersionCode(mContext);
        if (checkVersionResult.getData() == null|| oldVersion >= checkVersionResult.getData().getBuild()) {
            myToast("已是最新版本");
            return;
        }
        dialogShow(checkVersionResult.getData().getUrl(),checkVersionResult.getData().isForceUpdate(),checkVersionResult.getData().getDescription());
    }

    public void dialogShow(String url,boolean isForceUpdate,String description) {
        // The activity is passed in, which the dialog's permission and download steps can use.
        dialog = new DownLoadDialog(mContext,url,isForceUpdate,description,this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDownClickListener(new DownLoadDialog.OnDownClickListener() {

            @Override
            public void OnDownCancel(boolean isForce) {

                // The dialog is dismissed whatever isForce is.
                dialog.dismiss();
            }

            @Override
            public void getPermission() {
                // An empty list is treated as every storage permission being granted, so the
                // download starts; otherwise the missing permissions go to an explanation dialog.
                List<String> permissionList = StoragePermissionHelper.requestStoragePermissions(UserSettingActivity.this, false);
                if(permissionList.isEmpty()){
                    dialog.toDownLoad();
                }else{
                    String[] btnPermission = permissionList.toArray(new String[]{});
                    initPermissionTextDialog("获取存储权限和文件读写权限", "目的：为了用户可以直接在软件内录制语音并保存使用", btnPermission);
                }
            }
        });
        dialog.show();
        // The key listener is set after show; the back key finishes the whole activity and
        // consumes the event instead of just closing the dialog.
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {

            if (i == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        });

    }



    /**
     * Stored shared data is cleared before the app exits.
     */
    public void loginOutResponse(BaseBean2 baseBean2) {
        //退出登录，页面销毁

        SharedUtil.clear();

        exitApp();
    }

    public void exitApp() {
        // Every tracked activity that is not already finishing is finished before the list is
        // cleared.
        for (Activity activity : MyApplication.getApplication().getActivityList()) {
            if(activity != null&&!activity.isFinishing()) {
                activity.finish();
            }
        }


        MyApplication.getApplication().getActivityList().clear();
        // 结束进程之前可以把你程序的注销或者退出代码放在这段代码之前

        int pid = android.os.Process.myPid();
        // The own process is killed by pid, with System.exit following it.
        android.os.Process.killProcess(pid);
        System.exit(0);
    }
}
