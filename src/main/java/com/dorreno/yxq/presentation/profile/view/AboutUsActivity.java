package com.dorreno.yxq.presentation.profile.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreno.yxq.R;
import com.dorreno.yxq.base.BaseNormalActivity;
import com.dorreno.yxq.bean.CheckVersion2Bean;
import com.dorreno.yxq.databinding.ActivityAboutUsBinding;
import com.dorreno.yxq.presentation.profile.presenter.AboutUsNormalPresenter;
import com.dorreno.yxq.utils.DeviceUtil;
import com.dorreno.yxq.utils.HelperUtils;
import com.dorreno.yxq.utils.StoragePermissionHelper;
import com.dorreno.yxq.utils.ToastUtil;
import com.dorreno.yxq.view.dialog.DownLoadDialog;

import java.util.List;

public class AboutUsActivity extends BaseNormalActivity<AboutUsNormalPresenter> implements DownLoadDialog.OnDownClickListener {
    public ActivityAboutUsBinding binding;
    public DownLoadDialog dialog;

    /**
     * Inflates the view binding and registers this activity as the click listener for each row;
     * onClick then dispatches by view id.
     */
    @Override
    public View getLayoutID() {
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        binding.aboutUsReturn.setOnClickListener(this);
        binding.rlAboutScore.setOnClickListener(this);
        binding.rlAboutCheckVersion.setOnClickListener(this);
        //隐私政策
        binding.rlSettingPrivacy.setOnClickListener(this);
        //用户使用协议
        binding.rlSettingUserAgreement.setOnClickListener(this);
        //监查和用户管理办法
        binding.rlManage1.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Requests profile data from the presenter, while the title and version text are filled
        // locally from string resources and the installed version name.
        mPresenter.getSettledProfile();

        binding.tvOneTitle.setText(getString(R.string.about_us));
        binding.tvAboutCurrentVersion.setText(getString(R.string.current_version) + HelperUtils.getVerName(mContext));

    }

    @Override
    public AboutUsNormalPresenter getmPresenterInstance() {
        return new AboutUsNormalPresenter();
    }

    @Override
    public void destroy() {
        if (dialog != null) {
            dialogCancel();
        }
    }

    @Override
    public void myToast(String warning) {
        ToastUtil.showShort(mContext, warning);
    }

    /**
     * Errors from the presenter are ignored here, so a failed version check shows nothing on this
     * screen.
     */
    @Override
    public void reponseError(String warning) {

    }

    @Override
    public void onClick(View v) {
        // The three policy rows each start ShowHtmlActivity with an HTML string resource under
        // "strHtml" and a screen title under "title".
        if (v.getId() == R.id.about_us_return) {
            finish();
        } else if (v.getId() == R.id.rl_about_score) {//去应用商店给好评
            goToMarket();
        } else if (v.getId() == R.id.rl_about_check_version) {//检查最新版本
            mPresenter.checkVersion2(mContext);
        } else if (v.getId() == R.id.rl_setting_user_agreement) {//用户使用协议
            Intent intent = new Intent(mContext, ShowHtmlActivity.class);
            intent.putExtra("strHtml", getResources().getString(R.string.user_agreement_html));
            intent.putExtra("title", "用户使用协议");
            startActivity(intent);
        } else if (v.getId() == R.id.rl_setting_privacy) {//隐私政策
            Intent intent = new Intent(mContext, ShowHtmlActivity.class);
            intent.putExtra("strHtml", getResources().getString(R.string.privacy_policy_html));
            intent.putExtra("title", "用户隐私政策");
            startActivity(intent);
        } else if (v.getId() == R.id.rl_manage1) {//监查和用户管理办法
            Intent intent = new Intent(mContext, ShowHtmlActivity.class);
            intent.putExtra("strHtml", getResources().getString(R.string.regulation_html));
            intent.putExtra("title", "聊天管理与监管细则");
            startActivity(intent);
        }
    }


    /**
     * 去好评
     */
    public final void goToMarket() {
        // Returns with a toast when no market app is installed, before any market intent is built.
        if (!HelperUtils.isMarketInstalled(mContext)) {
            myToast(getString(R.string.there_is_no_market_installed));
            return;
        }
        try {
            // The market URI uses this app's package name; startActivity runs only when
            // resolveActivity finds a handler, and any exception is discarded.
            Uri uri = Uri.parse("market://details?id=" + getApplication().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Shows the update dialog only when data is present and its build is greater than the
     * installed version code, e.g. installed 12 against build 13; an equal or lower build, or
     * missing data, gives the up-to-date toast.
     */
    public void CheckVersion2Response(CheckVersion2Bean response) {
        int versionCode = DeviceUtil.getVersionCode(mContext);
        if (response.getData() != null && versionCode < response.getData().getBuild()) {
            dialogShow(response.getData().getUrl(), response.getData().isForceUpdate(), response.getData().getDescription());
        } else {
            myToast("已是最新版本");
        }
    }

    public void dialogShow(String export_url, boolean forceUpdate, String description) {
        dialog = new DownLoadDialog(mContext, export_url, forceUpdate, description, this);
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDownClickListener(this);
        dialog.show();
        // The back key on the dialog finishes the whole activity rather than only closing the
        // dialog.
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        });
    }

    @Override
    public void dialogCancel() {
        dialog.dismiss();
    }

    @Override
    public void OnDownCancel(boolean downCancel) {
        dialogCancel();
    }

    @Override
    public void getPermission() {
        // The helper returns the permissions still missing; an empty array means the download can
        // start at once, otherwise an explanation dialog is shown with the missing permissions.
        List<String> permissions = StoragePermissionHelper.requestStoragePermissions(this, false);
        String[] permissionList = permissions.toArray(new String[0]);
        if (permissionList.length == 0) {
            dialog.toDownLoad();
        } else {
            initPermissionTextDialog("获取存储权限和文件读写权限", "目的：为了用户可以直接在软件内录制语音并保存使用", permissionList);
        }
    }

    @Override
    public void afterCheckPermission(boolean isDeny, @NonNull List<String> granted_had, @NonNull List<String> deny, int requestCode) {
        super.afterCheckPermission(isDeny, granted_had, deny, requestCode);
        // Any granted permission starts the download and any denied one finishes the activity;
        // when both lists are non-empty, both happen.
        if (granted_had.size() > 0) {
            dialog.toDownLoad();
        }
        if (deny.size() > 0) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is handled only on Android 11 and later, where the dialog is refreshed
        // after the user returns whether or not all-files access is granted.
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    dialog.refreshDialog();
                } else {
                    dialog.refreshDialog();
                }
            }
        }
    }

}
