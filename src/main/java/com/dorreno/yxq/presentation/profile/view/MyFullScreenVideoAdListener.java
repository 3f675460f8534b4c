/*
 * Receives the result of a full-screen video ad request and shows the ad once its video is cached.
 * onFullScreenVideoAdLoad only stores the ad. onFullScreenVideoCached(ad) stores it again, builds
 * a MyFullScreenVideoAdInteractionListener with the same activity and clickType, and passes both
 * to FullAdUtils.showInterstitialFullAd. A failed load posts the same clickType-based
 * RefreshAdEvent that a closed ad would. The held ad is exposed through the getter so its owner
 * can destroy it later.
 */
package com.dorreno.yxq.presentation.profile.view;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.dorreno.yxq.adutils.FullAdUtils;
import com.dorreno.yxq.event.RefreshAdEvent;

import lombok.extern.slf4j.Slf4j;

import org.greenrobot.eventbus.EventBus;

/**
 * 全屏视频广告请求回调类
 */
@Slf4j
public class MyFullScreenVideoAdListener implements TTAdNative.FullScreenVideoAdListener {
    /**
     * Passed on to the interaction listener. The one-argument constructor leaves it at 0, so
     * neither a failed load nor a closed ad posts an event.
     */
    public int clickType = 0;
    public Activity activity;
    public TTFullScreenVideoAd mTTFullScreenVideoAd;

    public MyFullScreenVideoAdListener(Activity activity) {

        this.activity = activity;
    }

    public MyFullScreenVideoAdListener(Activity activity, int clickType) {
        this.activity = activity;
        this.clickType = clickType;
    }

    public TTFullScreenVideoAd getmTTFullScreenVideoAd() {
        return mTTFullScreenVideoAd;
    }

    public void setmTTFullScreenVideoAd(TTFullScreenVideoAd mTTFullScreenVideoAd) {
        this.mTTFullScreenVideoAd = mTTFullScreenVideoAd;
    }


    @Override
    public void onError(int code, String message) {
        //请求失败回调
        log.error("loadInterstitialFullAd :广告加载失败" + message);
        // Uses the same mapping as on ad close: 1 posts msg_3001, 3 posts msg_3003, and 2 or any
        // other value posts nothing.
        if (clickType == 1) {
            EventBus.getDefault().post(new RefreshAdEvent(RefreshAdEvent.msg_3001));
        } else if (clickType == 2) {

        } else if (clickType == 3) {
            EventBus.getDefault().post(new RefreshAdEvent(RefreshAdEvent.msg_3003));
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        //广告数据加载成功回调，但 ad.showFullScreenVideoAd 前必须保证视频文件缓存成功，否则会show vide fail.
        log.error("onFullScreenVideoAdLoad 广告加载成功");
        // Showing waits for the cached callback, because the video file must be cached before it
        // can play.
        mTTFullScreenVideoAd = ad;
        //加载成功，等待onFullScreenVideoCached()后判断显示。
    }

    @Override
    public void onFullScreenVideoCached() {
        //not used

    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        //视频文件加载后的视频文件资源缓存成功回调。
        log.error("onFullScreenVideoCached 广告缓存成功");
        // Replaces the ad stored at load time with the one reported as cached.
        mTTFullScreenVideoAd = ad;
        // A null ad is only logged: nothing is shown and no refresh event is posted.
        if (mTTFullScreenVideoAd == null) {
            log.error("广告已失效，请重新加载");
            return;
        }
        // A new interaction listener is made for each cached ad, so it carries that ad's reference
        // and is the one to release it on close.
        MyFullScreenVideoAdInteractionListener listener = new MyFullScreenVideoAdInteractionListener(activity, clickType, mTTFullScreenVideoAd);
        FullAdUtils.showInterstitialFullAd(activity, mTTFullScreenVideoAd, listener);
    }
}
