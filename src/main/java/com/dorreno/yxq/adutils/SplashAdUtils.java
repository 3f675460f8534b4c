/*
 * Loads full-screen splash ads through the ad SDK, either straight to a caller's listener or as a
 * background preload kept in one static slot. preLoadSplashAdCache fills sCachedSplashAd, and
 * isSplashAdLoading keeps a second preload from starting while one is pending.
 * getAndClearSplashCache hands that ad out once and empties the slot so a later preload can run.
 * showSplashAd then attaches the caller's listener and draws the ad into a container.
 */
package com.dorreno.yxq.adutils;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.utils.HelperUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//开屏广告
public class SplashAdUtils {

    public static final Logger log = LoggerFactory.getLogger(SplashAdUtils.class);

    /**
     * Holds at most one preloaded ad; only a successful preload sets it, and only
     * getAndClearSplashCache clears it.
     */
    public static CSJSplashAd sCachedSplashAd = null;
    /**
     * True while a preload request is pending; both the success and the failure callback reset it,
     * so a failed preload does not block later ones.
     */
    public static boolean isSplashAdLoading = false;

    /**
     * Sizes the request to the whole screen in dp from HelperUtils.getScreenDp (index 0 is width,
     * index 1 is height) and mutes audio through the mediation slot.
     */
    public static AdSlot buildSplashAdslot(Activity activity, AdPositionBean adPositionBean) {
        int[] size = HelperUtils.getScreenDp(activity);
        int width = size[0];
        int height = size[1];
        return new AdSlot.Builder()
                .setCodeId(adPositionBean.getCodeId())
                .setExpressViewAcceptedSize(width, height)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .build())
                .build();
    }

    /**
     * Loads a fresh ad for the caller's own listener, leaving the cache and the loading flag
     * untouched.
     */
    public static void loadSplashAd(Activity activity, AdPositionBean adPositionBean, TTAdNative.CSJSplashAdListener adListener) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // 3500 is the load timeout argument passed to the SDK, the same value the preload uses.
        adNative.loadSplashAd(buildSplashAdslot(activity, adPositionBean), adListener, 3500);
    }

    /**
     * Returns at once when an ad is already cached or a preload is running, so repeated calls
     * start at most one request.
     */
    public static void preLoadSplashAdCache(Activity activity, AdPositionBean adPositionBean) {
        if (sCachedSplashAd != null)
            return;
        if (isSplashAdLoading)
            return;
        // Set before the request is issued, so a call arriving before any callback sees the flag
        // and returns.
        isSplashAdLoading = true;
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadSplashAd(buildSplashAdslot(activity, adPositionBean), new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {
                sCachedSplashAd = splashAd;
                isSplashAdLoading = false;
                log.error("开屏广告预缓存成功");

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                isSplashAdLoading = false;
                log.error("开屏广告预缓存失败:" + error.getMsg());
            }

            // Render results are not tracked for the cached ad; it is rendered later through
            // showSplashAd.
            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {

            }

        }, 3500);
    }

    /*
     * 显示广告
     * */
    public static void showSplashAd(CSJSplashAd csjSplashAd, FrameLayout container, CSJSplashAd.SplashAdListener splashAdListener) {
        // A null ad or container makes this a no-op, so the result of getAndClearSplashCache can
        // be passed directly even when the cache was empty.
        if (csjSplashAd == null || container == null)
            return;
        // The listener is attached before showSplashView so events raised while showing reach it.
        csjSplashAd.setSplashAdListener(splashAdListener);
        csjSplashAd.showSplashView(container);
    }

    /*
     * 获取缓存对象
     * */
    public static CSJSplashAd getAndClearSplashCache() {
        // Read and clear together make this a one-shot hand-off: a second call returns null until
        // another preload succeeds.
        CSJSplashAd ad = sCachedSplashAd;
        sCachedSplashAd = null;
        return ad;
    }

    public static boolean hasSplashCache() {
        return sCachedSplashAd != null;
    }
}
