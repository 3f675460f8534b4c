/*
 * Shows the feedback screen with its title and back button, and during initData loads a
 * full-screen ad when the "my_feedback_interstitial" position is configured. The ad's mediation
 * manager is released in destroy, and permission request code 1001 leads to the system settings
 * page for all-files access.
 */
package com.dorreno.yxq.presentation.profile.view;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.base.BaseNormalActivity;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.databinding.ActivityReportQuestionBinding;
import com.dorreno.yxq.presentation.profile.presenter.ReportOtherNormalPresenter;
import com.dorreno.yxq.utils.PermissionUtils;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class ReportQuestionActivity extends BaseNormalActivity<ReportOtherNormalPresenter> {
    public ActivityReportQuestionBinding binding;

    @Override
    public View getLayoutID() {
        binding = ActivityReportQuestionBinding.inflate(getLayoutInflater());
        binding.reportOtherTop.tvOneTitle.setText("问题反馈");
        binding.reportOtherTop.icBack.setOnClickListener(this);
        binding.reportBtn.setOnClickListener(this);
        return binding.getRoot();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {
        AdPositionBean adPositionBean = MyApplication.getApplication().positionMap.get("my_feedback_interstitial");
        if (adPositionBean != null) {
            // Reuses an existing listener, so repeated initData calls share one listener, which
            // destroy then releases.
            if (myFullScreenVideoAdListener == null) {
                myFullScreenVideoAdListener = new MyFullScreenVideoAdListener(this);
            }
            TTAdManagerHolder.loadAdWithType(this, adPositionBean, myFullScreenVideoAdListener);
        }
    }

    @Override
    public ReportOtherNormalPresenter getmPresenterInstance() {
        return new ReportOtherNormalPresenter();
    }

    @Override
    public void destroy() {
        // Each link in the chain is checked because no ad may have been requested or loaded.
        if (myFullScreenVideoAdListener != null && myFullScreenVideoAdListener.getmTTFullScreenVideoAd() != null && myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager() != null) {
            myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager().destroy();
        }
    }

    @Override
    public void reponseError(String msg) {
        dialogCancel();
        myToast(msg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back icon is handled here.
        if (id == R.id.ic_back) {
            finish();
        }
    }
    public MyFullScreenVideoAdListener myFullScreenVideoAdListener;

    @Override
    public void afterCheckPermission(boolean isGrant, List<String> requestedPermissions, List<String> deniedList, int requestCode) {
        super.afterCheckPermission(isGrant, requestedPermissions, deniedList, requestCode);
        // Runs after the base handling, whether or not the permission was granted.
        if (requestCode == 1001) {
            // all file access permission 是一个特殊权限 ，需要跳转到系统设置页面 开启
            PermissionUtils.goMANAGE_APP_ALL_FILES_ACCESS_PERMISSION(this);
        }
    }
}
