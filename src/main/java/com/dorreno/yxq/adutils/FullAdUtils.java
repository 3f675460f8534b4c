/*
 * Builds slots for full-screen video ads, then loads and shows those ads through the ad SDK. Slots
 * are muted and request bid notification. The loaders hand the caller's listener to
 * loadFullScreenVideoAd, and the caller later passes the loaded ad to showInterstitialFullAd.
 */
package com.dorreno.yxq.adutils;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.dorreno.yxq.bean.AdPositionBean;

public class FullAdUtils {
    /**
     * Takes the codeId and orientation from the caller and sets no load type.
     */
    public static AdSlot buildInterstitialFullAdSlot(String codeId, int orientation) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(orientation)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)//静音
                        .setBidNotify(true)
                        .build())
                .build();
    }
    /**
     * Orientation is fixed at 1 and the load type at LOAD; the bean must not be null.
     */
    public static AdSlot buildInterstitialFullAdSlot(AdPositionBean adPositionBean) {
        return new AdSlot.Builder()
                .setCodeId(adPositionBean.getCodeId())
                .setOrientation(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)//静音
                        .setBidNotify(true)
                        .build())
                .build();
    }

    public static void loadInterstitialFullAd(Activity ac, AdPositionBean adPositionBean,
                                              TTAdNative.FullScreenVideoAdListener interstitialFullAdListener) {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(ac);
        ttAdNative.loadFullScreenVideoAd(buildInterstitialFullAdSlot(adPositionBean), interstitialFullAdListener);
    }

    /**
     * Uses the caller's slot unchanged. TTAdManagerHolder sends the pre_roll, mid_roll and
     * post_roll types here.
     */
    public static void loadInterstitialFullAd(Activity ac, AdSlot adSlot,
            TTAdNative.FullScreenVideoAdListener interstitialFullAdListener) {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(ac);
        ttAdNative.loadFullScreenVideoAd(adSlot, interstitialFullAdListener);
    }

    public static void showInterstitialFullAd(Activity ac, TTFullScreenVideoAd ttFullScreenVideoAd,
                                              TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener) {
        // If either argument is null, the method returns silently without calling the listener.
        if (ac == null) return;
        if (ttFullScreenVideoAd == null) return;
        // The listener is attached before show, so it receives the callbacks that the show
        // produces.
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
        ttFullScreenVideoAd.showFullScreenVideoAd(ac);
    }
}
