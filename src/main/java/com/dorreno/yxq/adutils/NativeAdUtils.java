package com.dorreno.yxq.adutils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.event.RefreshAdEvent;
import com.dorreno.yxq.utils.FeedAdUtils;
import com.dorreno.yxq.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import lombok.Generated;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 信息流广告管理工具类 - 使用FIFO缓存策略
 */
public class NativeAdUtils {
    @Generated
    public static final Logger log = LoggerFactory.getLogger(NativeAdUtils.class);

    // 信息流缓存Map<codeId, Queue<TTFeedAd>>
    public static final Map<String, Queue<TTFeedAd>> NATIVE_CACHE_MAP = new HashMap<>();
    public static final List<String> LOADING_CODE_IDS = new ArrayList<>();
    public static final int MAX_CACHE_PER_CODE = 10;

    // 适配器广告缓存
    public static final Map<String, Queue<TTFeedAd>> ADAPTER_NATIVE_CACHE = new HashMap<>();
    public static final int ADAPTER_MAX_CACHE = 2;
    public static final List<String> ADAPTER_LOADING_IDS = new ArrayList<>();
    public static List<TTFeedAd> listTTFeedAd = new ArrayList<>();

    /**
     * 构建广告位
     */
    public static AdSlot buildNativeAdslot(Activity act, AdPositionBean adData) {
        int wPixels = act.getResources().getDisplayMetrics().widthPixels;
        return new AdSlot.Builder()
                .setCodeId(adData.getCodeId())
                .setImageAcceptedSize(wPixels, 0)
                .setExpressViewAcceptedSize(wPixels, 0)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(false)
                        .build()).build();
    }

    /**
     * 预加载信息流广告
     */
    public static void preLoadNativeAd(Activity act, AdPositionBean adData) {
        if (adData == null || adData.getCodeId() == null) return;
        String codeId = adData.getCodeId();
        
        // 检查缓存是否足够
        Queue<TTFeedAd> queue = NATIVE_CACHE_MAP.get(codeId);
        if (queue != null && queue.size() >= MAX_CACHE_PER_CODE) {
            log.error("NativeAdUtils queue != null && queue.size()");
            return;
        }
        
        LOADING_CODE_IDS.add(codeId);
        AdSlot slot = buildNativeAdslot(act, adData);
        TTAdSdk.getAdManager().createAdNative(act).loadFeedAd(slot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LOADING_CODE_IDS.remove(codeId);
                EventBus.getDefault().post(new RefreshAdEvent(RefreshAdEvent.msg_3004));
                log.error("NativeAdUtils preLoadNativeAd 失败：" + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                LOADING_CODE_IDS.remove(codeId);
                if (ads != null && !ads.isEmpty()) {
                    TTFeedAd ttFeedAd = ads.get(0);
                    listTTFeedAd.add(ttFeedAd);
                    Queue<TTFeedAd> queue = NATIVE_CACHE_MAP.get(codeId);
                    if (queue == null) {
                        queue = new LinkedList<>();
                        NATIVE_CACHE_MAP.put(codeId, queue);
                    }
                    queue.offer(ttFeedAd);
                    log.error("NativeAdUtils preLoadNativeAd 成功 codeId：" + codeId + " 缓存数量：" + queue.size());
                }
            }
        });
    }
    
    /**
     * 从缓存显示信息流广告
     */
    public static void showNativeAdFromCache(Activity act, ViewGroup container, AdPositionBean adData) {
        if (adData == null || container == null || adData.getCodeId() == null) {
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            return;
        }
        String codeId = adData.getCodeId();
        Queue<TTFeedAd> queue = NATIVE_CACHE_MAP.get(codeId);
        if (queue != null && !queue.isEmpty()) {
            TTFeedAd adItem = queue.poll();
            showFeedAd(act, container, adItem);
            preLoadNativeAd(act, adData); // 触发补充预加载
        } else {
            loadNativeAd2(act, container, adData);
            preLoadNativeAd(act, adData); // 触发补充预加载
        }
    }

    /**
     * 快速显示适配器信息流广告
     */
    public static void showNativeForAdapterFast(Activity act, ViewGroup container, AdPositionBean adData) {
        if (adData == null || container == null || adData.getCodeId() == null) {
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            return;
        }
        
        String codeId = adData.getCodeId();
        // 触发缓存补充
        preLoadNativeForAdapter(act, adData);
        
        Queue<TTFeedAd> queue = ADAPTER_NATIVE_CACHE.get(codeId);
        if (queue != null && !queue.isEmpty()) {
            // 先销毁当前容器中的广告
            destroyPreviousAd(container);
            TTFeedAd adItem = queue.poll();
            if (null != adItem) {
                showFeedAdForAdapter(act, container, adItem);
            } else {
                container.setVisibility(View.GONE);
            }
        } else {
            // 无缓存，直接加载新的
            log.error("NativeAdUtils showNativeForAdapterFast 无缓存: " + codeId);
            // 直接加载单个新广告
            destroyPreviousAd(container);
            loadNativeAd2(act, container, adData);
        }
    }

    /**
     * 显示适配器广告
     */
    public static void showFeedAdForAdapter(Activity act, ViewGroup container, TTFeedAd adItem) {
        if (null == adItem || container == null) return;

        container.post(() -> {
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            adItem.uploadDislikeEvent("mediation_dislike_event");

            MediationNativeManager mediationManager = adItem.getMediationManager();
            if (mediationManager != null) {
                if (mediationManager.isExpress()) {
                    // 模板广告处理
                    View expressView = adItem.getAdView();
                    if (null != expressView && expressView.getParent() == null) {
                        expressView.setTag(adItem);
                        container.addView(expressView);
                    }
                    adItem.setExpressRenderListener(new MediationExpressRenderListener() {
                        @Override public void onAdClick() {}
                        @Override public void onAdShow() {}
                        @Override public void onRenderFail(View view, String msg, int code) {
                            container.setVisibility(View.GONE);
                        }
                        @Override
                        public void onRenderSuccess(View view, float w, float h, boolean v) {
                            container.post(() -> {
                                container.removeAllViews();
                                if (adItem != null) view.setTag(adItem);
                                container.addView(view);
                                container.setVisibility(View.VISIBLE);
                            });
                        }
                    });
                    adItem.render();
                } else {
                    // Feed广告处理
                    View feedView = FeedAdUtils.getFeedAdFromFeedInfo(adItem, act, null, new TTNativeAd.AdInteractionListener() {
                        @Override public void onAdClicked(View view, TTNativeAd ad) {}
                        @Override public void onAdCreativeClick(View view, TTNativeAd ad) {}
                        @Override public void onAdShow(TTNativeAd ad) {}
                    });
                    if (feedView != null) {
                        // 让View持有TTFeedAd引用，便于之后销毁
                        feedView.setTag(adItem);
                        container.removeAllViews();
                        container.addView(feedView);
                        container.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 预加载适配器信息流广告
     */
    public static void preLoadNativeForAdapter(Activity act, AdPositionBean adData) {
        if (adData == null || adData.getCodeId() == null) return;
        String codeId = adData.getCodeId();
        
        Queue<TTFeedAd> queue = ADAPTER_NATIVE_CACHE.get(codeId);
        if (queue != null && queue.size() >= ADAPTER_MAX_CACHE) return;
        if (ADAPTER_LOADING_IDS.contains(codeId)) return;
        ADAPTER_LOADING_IDS.add(codeId);
        
        AdSlot slot = buildNativeAdslot(act, adData);
        TTAdSdk.getAdManager().createAdNative(act).loadFeedAd(slot, new TTAdNative.FeedAdListener() {
            @Override public void onError(int code, String message) {
                ADAPTER_LOADING_IDS.remove(codeId);
                EventBus.getDefault().post(new RefreshAdEvent(RefreshAdEvent.msg_3004));
            }
            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                ADAPTER_LOADING_IDS.remove(codeId);
                if (ads != null && !ads.isEmpty()) {
                    TTFeedAd ttFeedAd = ads.get(0);
                    listTTFeedAd.add(ttFeedAd);
                    Queue<TTFeedAd> queue = ADAPTER_NATIVE_CACHE.computeIfAbsent(codeId, k -> new LinkedList<>());
                    queue.offer(ttFeedAd);
                }
            }
        });
    }

    /**
     * 销毁容器之前的广告实例
     */
    public static void destroyPreviousAd(ViewGroup container) {
        if (container == null) return;
        try {
            for (int i = 0; i < container.getChildCount(); i++) {
                View oldView = container.getChildAt(i);
                if (oldView != null && oldView.getTag() instanceof TTFeedAd) {
                    TTFeedAd oldAdItem = (TTFeedAd) oldView.getTag();
                    oldAdItem.destroy();
                }
            }
            container.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static void loadNativeAd2(Activity act, View container, AdPositionBean adData) {
        AdSlot slot = buildNativeAdslot(act, adData);
        TTAdNative ttan = TTAdSdk.getAdManager().createAdNative(act);
        if (ttan != null) {
            ttan.loadFeedAd(slot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int code, String message) {
                    log.error("NativeAdUtils loadNativeAd 广告加载失败:" + message +",,," + code);
                    container.setVisibility(View.GONE);
                    EventBus.getDefault().post(new RefreshAdEvent(RefreshAdEvent.msg_3004));
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> ads) {
                    log.error("NativeAdUtils loadNativeAd 广告加载成功"+ads.size());
                    if (ads.size() > 0) {
                        TTFeedAd ad = ads.get(0);
                        listTTFeedAd.add(ad);
                        showFeedAd(act, (ViewGroup) container, ad);
                    }
                }
            });
        }
    }
    
    public static void showFeedAd(Activity activity, ViewGroup container, TTFeedAd mTTFeedAd) {
        if (null == mTTFeedAd) {
            log.error("NativeAdUtils 请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        
        mTTFeedAd.uploadDislikeEvent("mediation_dislike_event");
        MediationNativeManager mediationManager = mTTFeedAd.getMediationManager();
        if (mediationManager != null) {
            //模版广告
            if (mediationManager.isExpress()) { //模版
                mTTFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        container.setVisibility(View.GONE);
                        EventBus.getDefault().post(new RefreshAdEvent(RefreshAdEvent.msg_3004));
                        log.error("NativeAdUtils onRenderFail:feed express render fail, errCode: " + code + ", errMsg: " + msg);
                    }

                    @Override
                    public void onAdClick() {
                        log.error("NativeAdUtils onAdClick:feed express click");
                    }

                    @Override
                    public void onAdShow() {
                        log.error("NativeAdUtils onAdShow:feed express show");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                        container.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new RefreshAdEvent(RefreshAdEvent.msg_3005));
                        TTNativeAd ad = mTTFeedAd;
                        if (null != ad) {
                            View fromAdView = ad.getAdView();
                            UIUtils.removeFromParent(fromAdView); //防止重复添加
                            container.removeAllViews();
                            container.addView(fromAdView);
                        }
                    }
                });
                mTTFeedAd.render();
            } else { //自渲染

                View feedAdFromFeedInfo = FeedAdUtils.getFeedAdFromFeedInfo(mTTFeedAd, activity, null, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        log.error("NativeAdUtils profileFragmentonAdClicked:"+"onAdClicked");
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        log.error("NativeAdUtils profileFragmentonAdCreativeClick:feed creative click");
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        log.error("NativeAdUtils profileFragmentonAdShow:feed show");
                    }
                });
                if (feedAdFromFeedInfo != null){
                    EventBus.getDefault().post(new RefreshAdEvent(RefreshAdEvent.msg_3005));
                    container.setVisibility(View.VISIBLE);
                    UIUtils.removeFromParent(feedAdFromFeedInfo);//防止重复添加
                    container.removeAllViews();
                    container.addView(feedAdFromFeedInfo);
                }
            }
        }
    }
    public static void showNativeAdForceNew(Activity act, ViewGroup container, AdPositionBean adData) {
        if (adData == null || container == null || adData.getCodeId() == null) {
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            return;
        }
        loadNativeAd2(act, container, adData);
    }

    public static boolean hasNativeCache(String codeId) {
        if (codeId == null || codeId.isEmpty()) return false;
        Queue<TTFeedAd> queue = NATIVE_CACHE_MAP.get(codeId);
        return queue != null && !queue.isEmpty();
    }

    public static boolean hasNativeCache(AdPositionBean adData) {
        if (adData == null) return false;
        return hasNativeCache(adData.getCodeId());
    }

    public static void releaseAdapterNative() {
        for (Queue<TTFeedAd> queue : ADAPTER_NATIVE_CACHE.values()) {
            for (TTFeedAd ad : queue) {
                if (ad != null) ad.destroy();
            }
        }
        ADAPTER_NATIVE_CACHE.clear();
        ADAPTER_LOADING_IDS.clear();
        //释放了信息流回调
        EventBus.getDefault().post(new RefreshAdEvent(RefreshAdEvent.msg_3007));
    }

    public static void releaseNormalNative() {
        for (Queue<TTFeedAd> queue : NATIVE_CACHE_MAP.values()) {
            for (TTFeedAd ad : queue) {
                if (ad != null) ad.destroy();
            }
        }
        NATIVE_CACHE_MAP.clear();
        LOADING_CODE_IDS.clear();
        //释放了信息流回调
        EventBus.getDefault().post(new RefreshAdEvent(RefreshAdEvent.msg_3007));
    }

    public static void releaseTTFeedAd() {
        for (TTFeedAd ad : listTTFeedAd) {
            if (ad != null && !isCached(ad)) ad.destroy();
        }
        releaseAdapterNative();
        releaseNormalNative();
        listTTFeedAd.clear();
    }

    private static boolean isCached(TTFeedAd ad) {
        for (Queue<TTFeedAd> queue : NATIVE_CACHE_MAP.values()) {
            if (queue.contains(ad)) return true;
        }
        for (Queue<TTFeedAd> queue : ADAPTER_NATIVE_CACHE.values()) {
            if (queue.contains(ad)) return true;
        }
        return false;
    }
}
