/*
 * Reacts to the lifecycle callbacks of one full-screen video ad that is already showing, built
 * with that ad and a clickType. On close, clickType 1 posts RefreshAdEvent.msg_3001 and clickType
 * 3 posts msg_3003, while 2 and any other value post nothing. doClickAdType then destroys the ad's
 * mediation manager and drops the reference, so one listener serves one showing. Show, bar click,
 * completion and skip are only logged or read.
 */
package com.dorreno.yxq.presentation.profile.view;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.dorreno.yxq.event.RefreshAdEvent;

import lombok.extern.slf4j.Slf4j;

import org.greenrobot.eventbus.EventBus;

/**
 * 全屏视频广告交互类
 */
@Slf4j
public class MyFullScreenVideoAdInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public Activity activity;
    public TTFullScreenVideoAd mTTFullScreenVideoAd;
    /**
     * Chooses which refresh event onAdClose posts; the default 0 posts none.
     */
    public int clickType = 0;

    public MyFullScreenVideoAdInteractionListener(Activity activity, int clickType, TTFullScreenVideoAd mTTFullScreenVideoAd) {
        this.activity = activity;
        this.mTTFullScreenVideoAd = mTTFullScreenVideoAd;
        this.clickType = clickType;
    }
    @Override
    public void onAdShow() {
        MediationBaseManager manager = mTTFullScreenVideoAd.getMediationManager();

        // Returns early when the ad has no mediation manager or no eCPM record for this showing,
        // since both are dereferenced below.
        if (manager == null || manager.getShowEcpm() == null) {
            return;
        }

        MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
        showEcpm.getEcpm();
        showEcpm.getSdkName();
        showEcpm.getSlotId();

        // 可根据 showEcpm 中的内容来做您的逻辑~
    }

    @Override
    public void onAdVideoBarClick() {
        log.error("onAdVideoBarClick 广告点击");
    }

    @Override
    public void onAdClose() {
        //广告关闭时会回调 onAdClose()，开发者可以在回调里面展示一些任务激励。
        log.error("onAdClose 广告关闭");
        //返回当前页面，刷新页面,发布广告关闭刷新
        if (clickType == 1) {
            EventBus.getDefault().post(new RefreshAdEvent(RefreshAdEvent.msg_3001));
        } else if (clickType == 2) {

        } else if (clickType == 3) {
            EventBus.getDefault().post(new RefreshAdEvent(RefreshAdEvent.msg_3003));
        }
        // Runs after any event is posted and for every clickType, so the ad is released on each
        // close.
        doClickAdType();
    }

    @Override
    public void onVideoComplete() {
        log.error("onVideoComplete 广告视频播放完成");

        //开发者可以在回调里面展示一些任务激励。
    }

    @Override
    public void onSkippedVideo() {
        //广告跳过时会回调 onSkippedVideo()，开发者可以在回调里面展示一些任务激励。
        log.error("onSkippedVideo 广告跳过");
    }

    /**
     * Destroys the mediation manager only when both the ad and its manager exist. A second call
     * finds the field null and only repeats the assignment.
     */
    public void doClickAdType() {
        if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }

        mTTFullScreenVideoAd = null;
    }
}
