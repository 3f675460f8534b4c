/*
 * A base screen that locks portrait orientation, shows the subclass's layout view and binds the
 * subclass's presenter to itself. It then runs window setup followed by the subclass's initData.
 * It also owns a waiting dialog and a feed-ad flow. feedAdListener keeps the first loaded ad in
 * mTTFeedAd and calls showFeedAd. That method either renders a template ad through
 * mExpressAdInteractionListener or builds a self-rendered view, and both paths put the ad into the
 * container_ad1 frame and show img_close when those views exist. This class assigns the two
 * listener fields only in initListeners, so that must run before an ad loads.
 */
package com.dorreno.yxq.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.ComplianceInfo;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.utils.FeedAdUtils;
import com.dorreno.yxq.utils.SharedUtil;
import com.dorreno.yxq.utils.ToastUtil;
import com.dorreno.yxq.utils.UIUtils;
import com.dorreno.yxq.view.dialog.WaitingDialog;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * P is the presenter type; subclasses supply the layout view, the presenter, initData, destroy and
 * reponseError.
 */
public abstract class BaseNormalActivity<P extends BasePresenter> extends BasePermissionActivity implements BaseView, View.OnClickListener {
    /**
     * One logger shared by every subclass; all ad events below are logged at error level.
     */
    public static final Logger log = LoggerFactory.getLogger(BaseNormalActivity.class);
    public P mPresenter;
    
    /**
     * Synchronized on the class; it only delegates to MyApplication.
     */
    public static synchronized boolean isRunningTest() {
        return MyApplication.isRunningTest();
    }
    
    /**
     * Already set to this by the field initializer, and set again in onCreate.
     */
    public Context mContext = this;
    
    public abstract void reponseError(String error);
    
    //装载的布局
    public abstract View getLayoutID();
    
    //获得P层的实例对象
    public abstract P getmPresenterInstance();
    
    /**
     * Null until the first dialogShow; each dialogShow replaces it with a new dialog.
     */
    public WaitingDialog waitingDialog;
    
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The content view is set before the presenter is bound, so views exist by the time
        // initData looks them up.
        setContentView(getLayoutID());
        mContext = this;
        //把view层注入P层中
        mPresenter = getmPresenterInstance();
        // getmPresenterInstance must not return null, or this call throws NullPointerException and
        // the screen fails to start.
        mPresenter.bindView(this);
        //初始化数据
        initData(savedInstanceState);
        // The window setup overload runs before the subclass's no-argument initData, so subclasses
        // see the transparent status bar already applied.
        initData();
    }
    
    public void initData(Bundle savedInstanceState) {
        // LAYOUT_FULLSCREEN lets content draw under the transparent status bar, and LAYOUT_STABLE
        // keeps the reported insets steady. Subclasses that override this overload lose that setup
        // unless they call super.
        Window window = getWindow();
        // 状态栏透明，布局延伸到状态栏下方
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        
    }
    
    public abstract void initData();
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    @Override
    public void onDestroy() {
        // The subclass hook runs first, while the ad, the presenter and the dialog are all still
        // live.
        destroy();
        if(mTTFeedAd!=null){
            mTTFeedAd.destroy();
        }
        // mPresenter is used without a null check, which relies on onCreate having bound it.
        mPresenter.cancelAllRequest();
        mPresenter.removeDisposable();
        // Dismissing the dialog here keeps it from outliving the destroyed activity's window.
        dialogCancel();
        super.onDestroy();
    }
    
    public abstract void destroy();
    /**
     * 是否使用黑色状态栏字体和部分黑色的图标， 默认为true
     */
    @Override
    public boolean isUseBlackStatusBarFontIcon(){
        return true;
    }
    
    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }
    
    /**
     * @description 如果有认证信息正在等待审核 或 资料审核未通过 作出相应提示
     */
    public boolean messageIsWaitingForReviewOrRejected() {
        // The review check comes first, so when both flags are set only the wait-for-review toast
        // appears. Either flag returns true.
        if (SharedUtil.isMessageWaitingForReview()) {
            Toast.makeText(this, R.string.toast_plase_wait_until_profile_reviewed, Toast.LENGTH_SHORT).show();
            return true;
        }
        
        if (SharedUtil.isMessageRejected()) {
            Toast.makeText(this, R.string.toast_please_update_profile, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
    
    /*
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public double dp2px(double dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds down: 10 dp at density 2.75 gives 27.5, which becomes 27.0.
        return java.lang.Math.floor(dpValue * scale);
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    
    @Override
    public void dialogShow() {
        // An existing dialog is dismissed before it is replaced, so at most one waiting dialog is
        // referenced at a time.
        if (waitingDialog != null && waitingDialog.isShowing()) waitingDialog.dismiss();
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        // The back key can close the dialog, but a touch outside it cannot.
        waitingDialog.setCancelable(true);
        waitingDialog.show();
    }
    
    @Override
    public void dialogCancel() {
        // dismiss is called even when the dialog is not showing.
        if (waitingDialog != null) waitingDialog.dismiss();
    }
    
    public void myToast(String msg) {
        // Null or empty messages show nothing; the application context is used, so the toast does
        // not depend on this activity.
        if (!TextUtils.isEmpty(msg)) ToastUtil.showShort(MyApplication.getApplication(), msg);
    }
    
    
    /**
     * 初始化信息流广告的渲染和交互监听
     */
    public void initListeners() {
      
        // Template-ad render callbacks; every branch first dismisses the waiting dialog.
        mExpressAdInteractionListener = new MediationExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                dialogCancel();
                log.error("onRenderSuccess:"+"onRenderSuccess"+mTTFeedAd);
                if(mTTFeedAd!=null){
                    View adView = mTTFeedAd.getAdView();
                    
                    // The ad view is detached from any previous parent because addView throws when
                    // a child already has one.
                    UIUtils.removeFromParent(adView);
                    ImageView imgClose = findViewById(R.id.img_close);
                    if (imgClose != null) imgClose.setVisibility(View.VISIBLE);
                    FrameLayout containerAd1 = (FrameLayout) findViewById(R.id.container_ad1);
                    if(containerAd1!=null){
                        log.error("containerAd1:!=null");
                        containerAd1.setVisibility(View.VISIBLE);
                        // Clearing the container first keeps exactly one ad view in it.
                        containerAd1.removeAllViews();
                        containerAd1.addView(adView);
                    }
                }
            }
            
            
            @Override
            public void onRenderFail(View view, String msg, int code) {
                dialogCancel();
                ImageView imgClose = findViewById(R.id.img_close);
                if (imgClose != null) imgClose.setVisibility(View.GONE);
                FrameLayout containerAd1 = (FrameLayout) findViewById(R.id.container_ad1);
                if(containerAd1!=null){
                    containerAd1.setVisibility(View.GONE);
                }
                log.error("onRenderFail:" + "feed express render fail, errCode: " + code + ", errMsg: " + msg);
            }
            
            @Override
            public void onAdClick() {
                log.error("onAdClick:" + "feed express click");
                dialogCancel();
            }
            
            @Override
            public void onAdShow() {
                dialogCancel();
                log.error("onAdShow:" + "feed express show");
            }
        };
        // Click and show callbacks for self-rendered ads only log; they do not change the layout.
        mAdInteractionListener = new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                log.error("profileFragment"+"onAdClicked" + ":" + "onAdClicked");
            }
            
            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                log.error("profileFragment"+"onAdCreativeClick" + ":" + "feed creative click");
            }
            
            @Override
            public void onAdShow(TTNativeAd ad) {
                log.error("profileFragment"+"onAdShow" + ":" + "feed show");
            }
        };
       
    }
    /**
     * The most recently loaded feed ad; showFeedAd and onDestroy read it.
     */
    public TTFeedAd mTTFeedAd;
    public TTNativeAd.AdInteractionListener mAdInteractionListener;
    public MediationExpressRenderListener mExpressAdInteractionListener;
    /**
     * Pass this to a feed-ad load call. A load error hides the close button and the container, the
     * same way a render failure does.
     */
    public TTAdNative.FeedAdListener feedAdListener = new TTAdNative.FeedAdListener() {

        @Override
        public void onError(int errCode, String msg) {
            log.error("loadNativeAd "+"广告加载失败" + ":" + msg + ",,," + errCode);
            ImageView imgClose = findViewById(R.id.img_close);
            if (imgClose != null) imgClose.setVisibility(View.GONE);
            FrameLayout containerAd1 = (FrameLayout) findViewById(R.id.container_ad1);
            if(containerAd1!=null){
                containerAd1.setVisibility(View.GONE);
            }
        }
        
        @Override
        public void onFeedAdLoad(List<TTFeedAd> ads) {
            log.error("loadNativeAd "+"广告加载成功" + ads.size());
            // An empty list leaves mTTFeedAd unchanged and shows nothing.
            if(ads.size()>0){
                mTTFeedAd = ads.get(0);
                ComplianceInfo complianceInfo = mTTFeedAd.getComplianceInfo();
                if (complianceInfo != null) {
                    String appName = complianceInfo.getAppName();
                    String appVersion = complianceInfo.getAppVersion();
                    String developerName = complianceInfo.getDeveloperName();
                    String privacyUrl = complianceInfo.getPrivacyUrl();
                    Map<String, String> permissionsMap = complianceInfo.getPermissionsMap();
                    String permissionUrl = complianceInfo.getPermissionUrl();
                    String functionDescUrl = complianceInfo.getFunctionDescUrl();
                }
                // Only the first ad in the list is shown; any others are ignored.
                showFeedAd();
            }
        }
    };
    /**
     * 展示feed信息流广告
     */
    public void showFeedAd(){
        // Guards against being called before any ad has loaded.
        if (mTTFeedAd == null) {
            log.error("请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        mTTFeedAd.uploadDislikeEvent("mediation_dislike_event");
        
        MediationNativeManager mediationManager = mTTFeedAd.getMediationManager();
        
        // A null mediation manager shows nothing and leaves the waiting dialog open. isExpress
        // picks template rendering over self-rendering.
        if (mediationManager != null) {
            if(mediationManager.isExpress()){
                log.error("模板feed流广告");
                //模板广告需要调用此方法，来获取渲染的结果回调
                mTTFeedAd.setExpressRenderListener(mExpressAdInteractionListener);
                //render表示触发渲染流程。此方法会触发MediationExpressRenderListener的onRenderSuccess/onRenderFail回调
                mTTFeedAd.render();
            }else{
                log.error("自渲染广告返回的是广告素材，开发者自己将其渲染成view");
                //自渲染广告返回的是广告素材，开发者自己将其渲染成view
                View feedAdFromFeedInfo = FeedAdUtils.getFeedAdFromFeedInfo(mTTFeedAd, this, null, mAdInteractionListener);
                // When FeedAdUtils returns null, nothing is added and the waiting dialog stays
                // open.
                if (feedAdFromFeedInfo != null) {
                    dialogCancel();
                    UIUtils.removeFromParent(feedAdFromFeedInfo);
                    ImageView imgClose = findViewById(R.id.img_close);
                    if (imgClose != null) imgClose.setVisibility(View.VISIBLE);
                    FrameLayout containerAd1 = (FrameLayout) findViewById(R.id.container_ad1);
                    if(containerAd1!=null){
                        containerAd1.setVisibility(View.VISIBLE);
                        containerAd1.removeAllViews();
                        containerAd1.addView(feedAdFromFeedInfo);
                    }
                }
            }
        }
    }
  
}
