/*
 * Initializes and starts the ad SDK once per process, and sends each ad request to a loader chosen
 * by the position's type string. init leads to doInit, which builds the config through buildConfig
 * and getTTCustomController, calls TTAdSdk.init and then calls start. The static flags sInit and
 * sStart are shared by these calls and make repeat calls return early. Every loadAdWithType
 * overload fills its missing arguments with null or zero and ends in the seven-argument form,
 * whose switch picks the splash, banner, feed or full-screen loader.
 */
package com.dorreno.yxq;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.dorreno.yxq.adutils.BannerAdUtils;
import com.dorreno.yxq.adutils.FullAdUtils;
import com.dorreno.yxq.adutils.NativeAdUtils;
import com.dorreno.yxq.adutils.SplashAdUtils;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TTAdManagerHolder {

    public static final String TAG = "TTAdManagerHolder";

    /**
     * Set once TTAdSdk.init has been called. doInit checks it so the SDK is configured only once,
     * and start refuses to run until it is set.
     */
    public static boolean sInit;
    /**
     * True from the moment a start request is made until a failure callback clears it, so a repeat
     * start call is ignored while a request is pending or after it has succeeded.
     */
    public static boolean sStart;

    public static final Logger log = LoggerFactory.getLogger(TTAdManagerHolder.class);

    /**
     * Fetches the manager from TTAdSdk on every call; this class keeps no reference to it.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static boolean issInit() {
        return sInit;
    }

    /**
     * Writing the flag directly bypasses the guard in doInit: setting it to false lets the next
     * doInit call TTAdSdk.init again.
     */
    public static void setsInit(boolean sInit) {
        TTAdManagerHolder.sInit = sInit;
    }

    public static boolean issStart() {
        return sStart;
    }

    /**
     * Setting the flag to false lets the next start call send a new start request, provided sInit
     * is true.
     */
    public static void setsStart(boolean sStart) {
        TTAdManagerHolder.sStart = sStart;
    }

    public static void init(Context context, String appId) {
        log.error("ad init");

        // All the work happens in doInit; this entry point only adds a log line.
        doInit(context, appId);
    }

    public static void doInit(Context context, String appId) {
        if (sInit) return;
        // The config is built and the SDK initialized before the flag is set, so if either step
        // throws, sInit stays false and a later call tries again.
        TTAdSdk.init(context, buildConfig(context, appId));
        sInit = true;
        // Start is chained straight after init, so a caller of init needs no separate start call.
        start(context);
    }

    public static void start(Context context) {
        // Both guards must pass: the SDK must be initialized, and no start may be pending or
        // already done.
        if (!sInit) return;
        if(sStart) return;
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                // Only logs; sStart became true when the request was made, not here.
                log.error("TTADSDK  start success");
                final StringBuilder after = new StringBuilder();
                after.append("success: ");
                after.append(TTAdSdk.isSdkReady());
            }

            @Override
            public void fail(int code, String msg) {
                // Clearing the flag lets a later start call retry after a failure.
                sStart = false;
                final StringBuilder errorCode = new StringBuilder();
                errorCode.append("fail:  code = ").append(code).append(" msg = ").append(msg);
                log.error(errorCode.toString());
            }
        });
        // Set right after the request rather than in success, so calls that arrive before the
        // callback fires are turned away.
        sStart = true;
    }

    /**
     * 加载广告
     *
     * @param activity       显示splash需要传activity
     * @param adPositionBean 广告位数据对象
     */
    public static void loadAdWithType(Activity activity, AdPositionBean adPositionBean) {
        // Splash form: no container, listener or slot is given, so the splash loader receives a
        // null listener.
        loadAdWithType(activity, null, adPositionBean, null, null, null);
    }

    /**
     * 加载广告
     *
     * @param adRootView     广告填充到哪个容器里面
     * @param adPositionBean 广告位数据对象
     */
    public static void loadAdWithType(Activity activity, View adRootView, AdPositionBean adPositionBean) {
        loadAdWithType(activity, adRootView, adPositionBean, null, null, null);
    }

    /**
     * 加载广告
     *
     * @param adRootView     广告填充到哪个容器里面
     * @param adPositionBean 广告位数据对象
     */
    public static void loadAdWithType(Activity activity, View adRootView,
                                      AdPositionBean adPositionBean, int adCount) {
        // adCount is passed on to the seven-argument form; every other overload passes 0.
        loadAdWithType(activity, adRootView, adPositionBean, null, null, null, adCount);
    }

    /**
     * 加载广告
     *
     * @param adRootView       广告填充到哪个容器里面
     * @param adPositionBean   广告位数据对象
     * @param splashAdListener 启动屏监听
     */
    public static void loadAdWithType(Activity activity, View adRootView,
                                      AdPositionBean adPositionBean,
                                      TTAdNative.CSJSplashAdListener splashAdListener) {
        loadAdWithType(activity, adRootView, adPositionBean, splashAdListener, null, null);
    }

    public static void loadAdWithType(Activity activity,
                                      AdPositionBean adPositionBean,
                                      TTAdNative.FullScreenVideoAdListener interstitialFullAdListener) {
        // Full-screen form for the interstitial and popup types, which build their own slot from
        // the bean.
        loadAdWithType(activity, null, adPositionBean, null, interstitialFullAdListener, null);
    }

    public static void loadAdWithType(Activity activity,
                                      AdPositionBean adPositionBean,
                                      TTAdNative.FullScreenVideoAdListener interstitialFullAdListener,
                                      AdSlot slot) {
        // Slot form for pre_roll, mid_roll and post_roll, which load with the caller's slot
        // instead of one built from the bean.
        loadAdWithType(activity, null, adPositionBean, null, interstitialFullAdListener, slot);
    }
    /**
     * 加载广告
     *
     * @param adRootView       广告填充到哪个容器里面
     * @param adPositionBean   广告位数据对象
     * @param splashAdListener 启动屏监听
     */
    public static void loadAdWithType(Activity activity, View adRootView,
                                      AdPositionBean adPositionBean,
                                      TTAdNative.CSJSplashAdListener splashAdListener,
                                      TTAdNative.FullScreenVideoAdListener interstitialFullAdListener,
                                      AdSlot slot) {

        loadAdWithType(activity, adRootView, adPositionBean, splashAdListener,
                interstitialFullAdListener, slot, 0);
    }

    public static void loadAdWithType(Activity activity, View adRootView,
                                      AdPositionBean adPositionBean,
                                      TTAdNative.CSJSplashAdListener splashAdListener,
                                      TTAdNative.FullScreenVideoAdListener fullScreenVideoAdListener,
                                      AdSlot slot, int adCount) {
        // A null bean ends the request silently; no listener is called.
        if (adPositionBean == null) return;

        log.error("loadAdWithType :adPositionBean.getType()：" +
                adPositionBean.getType() + ",,,position："+ adPositionBean .getPosition() +",,,CodeID:" + adPositionBean.getCodeId());
        // The type string selects the loader. A type with no matching case falls through the
        // switch and nothing is loaded. For example, "popup" takes the same path as "interstitial"
        // and builds its slot from the bean's codeId.
        switch (adPositionBean.getType()) {
            case "splash":
                SplashAdUtils.loadSplashAd(activity, adPositionBean, splashAdListener);
                break;
            case "banner":
                BannerAdUtils.loadBannerAd(activity, adRootView, adPositionBean);
                break;
            case "feed":
                // Feed positions go to the native loader and use the same container argument as
                // banners.
                NativeAdUtils.loadNativeAd2(activity, adRootView, adPositionBean);
                break;
            case "interstitial":
                FullAdUtils.loadInterstitialFullAd(activity, adPositionBean, fullScreenVideoAdListener);
                break;
            case "popup":
                FullAdUtils.loadInterstitialFullAd(activity, adPositionBean, fullScreenVideoAdListener);
                break;
            case "rewarded_video":
                break;
            case "pre_roll":
                // Here the bean is used only for the type and the log line; the codeId comes from
                // the slot the caller built.
                FullAdUtils.loadInterstitialFullAd(activity,slot, fullScreenVideoAdListener);
                break;
            case "mid_roll":
                FullAdUtils.loadInterstitialFullAd(activity,slot, fullScreenVideoAdListener);
                break;
            case "post_roll":
                FullAdUtils.loadInterstitialFullAd(activity,slot, fullScreenVideoAdListener);
                break;
        }
    }


    public static TTAdConfig buildConfig(Context context, String appId) {
        log.error("buildConfig:" + appId);
        MediationConfigUserInfoForSegment userInfoForSegment = new MediationConfigUserInfoForSegment();
        // The OAID from SharedUtil and the channel constant are passed to the mediation config as
        // segment user info.
        userInfoForSegment.setUserId(SharedUtil.getOaid());
        userInfoForSegment.setChannel(CommonConstant.umengChannel);

        // Mediation is on, debug off and multi-process support off. The custom controller below
        // answers the SDK's permission and privacy queries.
        return new TTAdConfig.Builder()
                .appId(appId)
                .appName("影小圈")
                .useMediation(true)//开启聚合功能
                .debug(false)
                .themeStatus(0)
                .supportMultiProcess(false)
                .setMediationConfig(new MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(userInfoForSegment)
                        .build())
                .customController(getTTCustomController())
                .build();
    }

    public static TTCustomController getTTCustomController() {
        // Every permission query returns true, so the SDK may use location, phone state, Wi-Fi
        // state, external storage writes and the Android ID.
        return new TTCustomController() {
            @Override
            public boolean isCanUseLocation() {
                return true;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public boolean isCanUseWifiState() {
                return true;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return true;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return true;
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                // Personalized ads are not limited, and programmatic recommendation is allowed.
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return false;
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return true;
                    }
                };
            }
        };
    }

}
