/*
 * Loads, caches and shows banner express ads from the ad SDK inside a ViewGroup. Two pools keyed
 * by codeId hold ads that are rendered ahead of time. preLoadBanner fills BANNER_CACHE_MAP and
 * showBannerFromCache drains it; preLoadBannerForAdapter fills ADAPTER_BANNER_CACHE and
 * showBannerForAdapterFast drains it. Each pool has a list of codeIds with a load in flight, so
 * one codeId never has two preloads running in the same pool. When a pool is empty, the show
 * methods fall back to loadBannerAd, which loads and shows in one step. Every ad this class loads
 * is also kept in listTTNativeExpressAd until releaseTTNativeExpressAd destroys them.
 */
package com.dorreno.yxq.adutils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.event.RefreshAdEvent;
import com.dorreno.yxq.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BannerAdUtils {

    /**
     * Cap for each codeId in BANNER_CACHE_MAP. The check runs before the request and only one
     * preload per codeId is in flight, so a queue filled here peaks at 3: size 2 passes the check,
     * and the load that follows makes it 3.
     */
    public static final int MAX_CACHE_PER_AD_SLOT = 3; // 每个广告位最多缓存的广告数量
    /**
     * Cap for each codeId in ADAPTER_BANNER_CACHE, checked the same way in
     * preLoadBannerForAdapter.
     */
    public static final int ADAPTER_MAX_CACHE = 2; // 每个广告位最多缓存的广告数量

    public static final Logger log = LoggerFactory.getLogger(BannerAdUtils.class);

    // 用于缓存预加载的 Banner 广告  codeId -> Queue<TTNativeExpressAd>
    public static final Map<String, Queue<TTNativeExpressAd>> BANNER_CACHE_MAP = new HashMap<>();
    // 用于缓存正在加载中的 codeId，防止并发重复加载
    public static final List<String> LOADING_CODE_IDS = new ArrayList<>();

    // 用于缓存需要“应用层去请求”的广告位 codeId -> Queue<TTNativeExpressAd>
    public static final Map<String, Queue<TTNativeExpressAd>> ADAPTER_BANNER_CACHE = new HashMap<>();
    // 用于记录正在加载中的 codeId
    public static final List<String> ADAPTER_LOADING_IDS = new ArrayList<>();

    /**
     * Every ad loaded by this class is appended here, including ads shown without being cached.
     * This lets releaseTTNativeExpressAd destroy ads that no queue still holds.
     */
    public static List<TTNativeExpressAd> listTTNativeExpressAd = new ArrayList<>();

    public static AdSlot buildBannerAdslot(AdPositionBean adPositionBean) {
        // The width is the full screen width in pixels. The height is bannerHeight converted by
        // UIUtils.dp2px and is used for both the image size and the express size.
        int expressViewWidth = MyApplication.getApplication().getResources().getDisplayMetrics().widthPixels;
        return new AdSlot.Builder()
                .setCodeId(adPositionBean.getCodeId())
                .setAdLoadType(TTAdLoadType.LOAD)
                .setAdType(1)
                //首先获取到广告位宽度
                .setImageAcceptedSize(expressViewWidth, UIUtils.dp2px(MyApplication.getApplication(), adPositionBean.getBannerHeight()))
                .setExpressViewAcceptedSize(expressViewWidth, UIUtils.dp2px(MyApplication.getApplication(), adPositionBean.getBannerHeight()))
                .build();
    }

    public static void preLoadBanner(Activity adTrigger, AdPositionBean adPositionBean) {
        if (adPositionBean == null || adPositionBean.getCodeId() == null) {
            return;
        }
        final String codeId = adPositionBean.getCodeId();
        Queue<TTNativeExpressAd> queue = BANNER_CACHE_MAP.get(codeId);
        // A missing queue counts as empty. The load is skipped when the queue is at the cap or
        // while the same codeId is already loading.
        if(queue != null && queue.size() >= MAX_CACHE_PER_AD_SLOT){
            return;
        }else{
            if (LOADING_CODE_IDS.contains(codeId)) {
                return;
            }
            // Marked before the request, so a second call made before the callback returns early.
            // Both callbacks remove the mark.
            LOADING_CODE_IDS.add(codeId);
        }



        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(adTrigger);
        ttAdNative.loadBannerExpressAd(buildBannerAdslot(adPositionBean), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load only clears the mark; nothing is retried here.
                LOADING_CODE_IDS.remove(codeId);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                LOADING_CODE_IDS.remove(codeId);
                if (ads != null && !ads.isEmpty()) {
                    // Only the first ad in the result is used.
                    TTNativeExpressAd bannerAd = ads.get(0);
                    listTTNativeExpressAd.add(bannerAd);

                    Queue<TTNativeExpressAd> queue1 = BANNER_CACHE_MAP.get(codeId);
                    // The queue is created on the first successful load for this codeId.
                    if (queue1 == null) {
                        queue1 = new LinkedList<>();
                        BANNER_CACHE_MAP.put(codeId, queue1);
                    }
                    // The ad is queued and then rendered ahead of time with no interaction
                    // listener set. showBannerView attaches one when the ad is taken out.
                    queue1.offer(bannerAd);

                    // 关键：调用 render()
                    bannerAd.render();
                }
            }
        });
    }

    /**
     * 展示 Banner 广告，优先从缓存读取
     *
     * @param adTrigger      Activity
     * @param adRootView     广告容器
     * @param adPositionBean 广告位数据
     */
    public static void showBannerFromCache(Activity adTrigger, ViewGroup adRootView,
                                           AdPositionBean adPositionBean) {
        // A missing bean, container or codeId hides the container, if there is one, and shows
        // nothing.
        if (adPositionBean == null || adRootView == null || adPositionBean.getCodeId() == null) {
            if (adRootView != null) {
                adRootView.setVisibility(View.GONE);
            }
            return;
        }


        String codeId = adPositionBean.getCodeId();
        Queue<TTNativeExpressAd> queue = BANNER_CACHE_MAP.get(codeId);

        // Empty pool: loadBannerAd fetches an ad to show now while preLoadBanner starts filling
        // the pool, so two requests go out for the same codeId.
        if (queue == null || queue.isEmpty()) {
            loadBannerAd(adTrigger, adRootView, adPositionBean);
            preLoadBanner(adTrigger, adPositionBean);
            return;
        }

        // poll removes the ad, so each cached ad is shown from the pool at most once.
        TTNativeExpressAd cachedAd = queue.poll(); // 取出一个

        // 使用缓存的广告快速展示
        showBannerView(adTrigger, cachedAd, adRootView, adPositionBean);
        // Made visible at once, without waiting for a render callback.
        adRootView.setVisibility(View.VISIBLE);

        // !!! 关键：展示后立即预加载下一个
        preLoadBanner(adTrigger, adPositionBean);
    }

    /**
     * 加载 Banner 广告
     *
     * @param adRootView     广告容器
     * @param adPositionBean 广告位数据
     */
    public static void loadBannerAd(Activity adTrigger, View adRootView, AdPositionBean adPositionBean) {
        if (adPositionBean == null || adRootView == null) {
            return;
        }

        // Hidden until the ad renders; the render-success callback set in showBannerView makes it
        // visible again.
        adRootView.setVisibility(View.GONE);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(adTrigger);
        ttAdNative.loadBannerExpressAd(buildBannerAdslot(adPositionBean), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error leaves the container hidden.
                adRootView.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads != null && ads.size() > 0) {
                    TTNativeExpressAd bannerAd = ads.get(0);
                    listTTNativeExpressAd.add(bannerAd);

                    // The interaction listener is attached before render() is called, so the
                    // render result reaches it. The cast requires adRootView to be a ViewGroup.
                    showBannerView(adTrigger, bannerAd, (ViewGroup) adRootView, adPositionBean);
                    // 关键：调用 render()
                    bannerAd.render();
                }
            }
        });

    }

    /**
     * 显示 Banner 广告视图
     */
    public static void showBannerView(Activity ad, TTNativeExpressAd ttNativeExpressAd,
                                       ViewGroup adRootView, AdPositionBean adPositionBean) {
        if (ttNativeExpressAd == null || adRootView == null) return;

        // Clears whatever the container held before, such as the view of an earlier ad.
        adRootView.removeAllViews();

        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {

            }

            @Override
            public void onAdShow(View view, int i) {

            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                // On render failure the container is hidden.
                adRootView.setVisibility(View.GONE);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                if (view != null) {
                    // The rendered view replaces the container's content, with full width and the
                    // bean's banner height in pixels.
                    adRootView.removeAllViews();
                    int expressViewHeight = UIUtils.dp2px(adRootView.getContext(), adPositionBean.getBannerHeight());
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, expressViewHeight);
                    adRootView.addView(view, layoutParams);
                    adRootView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The express view is added right away only if it has no parent, because a view that
        // already has a parent can't be added to a second ViewGroup. A later render-success
        // callback replaces it.
        View expressAdView = ttNativeExpressAd.getExpressAdView();
        if (expressAdView != null && expressAdView.getParent() == null) {
            adRootView.removeAllViews();
            adRootView.addView(expressAdView);
        }


    }

    /**
     * 从广告池中获取一个缓存的广告，如果缓存为空，则立即加载
     *
     * @param adTrigger      触发广告的Activity
     * @param adRootView     广告容器
     * @param adPositionBean 广告位信息
     */
    public static void showBannerForAdapterFast(Activity adTrigger, ViewGroup adRootView,
                                                AdPositionBean adPositionBean) {
        if (adPositionBean == null || adRootView == null || adPositionBean.getCodeId() == null) {
            if (adRootView != null) {
                adRootView.setVisibility(View.GONE);
            }
            return;
        }
        // The preload starts before the pool is read, so the pool is topped up on every call. With
        // an empty pool, both the preload and the direct loadBannerAd below run.
        String codeId = adPositionBean.getCodeId();

        // 关键：每次展示时，都尝试预加载下一个
        preLoadBannerForAdapter(adTrigger, adPositionBean);

        Queue<TTNativeExpressAd> queue = ADAPTER_BANNER_CACHE.get(codeId);

        // 缓存为空，立即加载
        if (queue == null || queue.isEmpty()) {
            // Hidden here; loadBannerAd also hides it and shows it again once its ad renders.
            adRootView.setVisibility(View.GONE);

            loadBannerAd(adTrigger, adRootView, adPositionBean);
            return;
        }
        // 从缓存中取出
        TTNativeExpressAd cachedAd = queue.poll();
        if (cachedAd != null) {
            showBannerViewForAdapter(adRootView, cachedAd, adPositionBean);
        } else {
            // 原则上不会到这里，做个保险
            adRootView.setVisibility(View.GONE);
        }
    }

    /**
     * Destroys every child whose tag is an ad, which is the tag showBannerViewForAdapter sets on
     * the views it adds, then empties the container. Any exception is printed and swallowed; if
     * one happens mid-loop, removeAllViews is skipped.
     */
    public static void destroyPreviousAd(ViewGroup adRootView) {
        if (adRootView == null) return;
        try {
            // 遍历并销毁所有可能存在的旧 TTNativeExpressAd
            for (int i = 0; i < adRootView.getChildCount(); i++) {
                View child = adRootView.getChildAt(i);
                if (child != null && child.getTag() instanceof TTNativeExpressAd) {
                    ((TTNativeExpressAd) child.getTag()).destroy();

                }
            }
            adRootView.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示 Banner 广告
     *
     * @param adRootView      广告容器
     * @param ttNativeExpressAd 广告实例
     * @param adPositionBean  广告位数据
     */
    public static void showBannerViewForAdapter(ViewGroup adRootView,
                                                 TTNativeExpressAd ttNativeExpressAd,
                                                 AdPositionBean adPositionBean) {
        if (ttNativeExpressAd == null || adRootView == null) return;

        // 使用 post() 确保在UI线程执行，并在View上设置Tag以便之后销毁旧广告
        adRootView.post(() -> {

            // Runs later on the container's message queue. The container is made visible before
            // the ad has rendered.
            adRootView.removeAllViews();
            adRootView.setVisibility(View.VISIBLE);

            View expressAdView = ttNativeExpressAd.getExpressAdView();
            if (expressAdView != null && expressAdView.getParent() == null) {

                int expressViewHeight = UIUtils.dp2px(adRootView.getContext(), adPositionBean.getBannerHeight());
                // -2 is WRAP_CONTENT, so at first the container sizes to the ad view.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        -2
                );

                if(expressAdView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) expressAdView.getLayoutParams();
                    params.height = expressViewHeight;
                }

                // 设置一个Tag
                expressAdView.setTag(ttNativeExpressAd);
                // The tag lets destroyPreviousAd find and destroy this ad later.
                adRootView.addView(expressAdView, layoutParams);
            }

            // The listener is set after the view is added; render was already called during the
            // preload.
            ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) { }

                @Override
                public void onAdShow(View view, int type) { }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    adRootView.setVisibility(View.GONE);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    if (view != null) {
                        // Posting keeps the view change on the container's message queue. The
                        // rendered view replaces the content at the bean's height in pixels.
                        adRootView.post(() -> {
                            adRootView.removeAllViews();
                            int expressViewHeight = UIUtils.dp2px(adRootView.getContext(), adPositionBean.getBannerHeight());
                            ViewGroup.LayoutParams layoutParams =
                                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, expressViewHeight);
                            adRootView.addView(view, layoutParams);
                            adRootView.setVisibility(View.VISIBLE);
                        });
                    }
                }
            });
        });
    }


    /**
     * 预加载一个 Banner 广告到缓存中
     * @param adTrigger      触发Activity
     * @param adPositionBean 广告位置
     */
    public static void preLoadBannerForAdapter(Activity adTrigger, AdPositionBean adPositionBean) {
        // Adds one ad to ADAPTER_BANNER_CACHE. It returns early when the bean or codeId is
        // missing, when the pool already holds ADAPTER_MAX_CACHE ads, or while a load for the
        // codeId is in flight.
        log.error("preLoadBannerForAdapter ");

        if (adPositionBean == null || adPositionBean.getCodeId() == null) {
            return;
        }
        final String codeId = adPositionBean.getCodeId();

        Queue<TTNativeExpressAd> queue = ADAPTER_BANNER_CACHE.get(codeId);
        if(queue != null && queue.size() >= ADAPTER_MAX_CACHE){
            log.error("queue != null && queue.size() >= ADAPTER_MAX_CACHE");
            return;
        }else{
            if (ADAPTER_LOADING_IDS.contains(codeId)) {
                log.error("ADAPTER_LOADING_IDS.contains()" + codeId);
                return;
            } else {
                // Marked before the request and cleared by either callback.
                ADAPTER_LOADING_IDS.add(codeId);
            }
        }
        log.error("pre load ad");
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(adTrigger);
        ttAdNative.loadBannerExpressAd(buildBannerAdslot(adPositionBean), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                ADAPTER_LOADING_IDS.remove(codeId);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                ADAPTER_LOADING_IDS.remove(codeId);
                if (ads != null && !ads.isEmpty()) {
                    TTNativeExpressAd bannerAd = ads.get(0);
                    listTTNativeExpressAd.add(bannerAd);

                    // computeIfAbsent creates the queue on the first success, as the explicit null
                    // check in preLoadBanner does.
                    Queue<TTNativeExpressAd> queue = ADAPTER_BANNER_CACHE.computeIfAbsent(codeId, k -> new LinkedList<>());
                    queue.offer(bannerAd);

                    bannerAd.render();

                    // Each successful preload posts msg_3009 on the default EventBus, after the ad
                    // has been queued and render has been called.
                    EventBus.getDefault().post(new RefreshAdEvent(RefreshAdEvent.msg_3009));

                    // Read again only for the log line.
                    queue = ADAPTER_BANNER_CACHE.get(codeId);
                    if (queue == null || queue.isEmpty()) {
                        log.error("onNativeExpressAdLoad queue == null || queue.isEmpty()" + codeId);
                    }else{
                        log.error("onNativeExpressAdLoad queue.size()： " + queue.size());
                    }
                }
            }
        });

    }


    /**
     * 在传入的 ViewGroup 中直接加载一个新的 Banner 广告，不使用预加载缓存。
     *
     * @param adTrigger      触发广告加载的 Activity
     * @param adRootView     要显示广告的容器
     * @param adPositionBean 广告位数据
     */
    public static void showBannerAdForceNew(Activity adTrigger, ViewGroup adRootView,
                                            AdPositionBean adPositionBean) {
        // Same guard as the other show methods; no pool is read or filled.
        if (adPositionBean == null || adRootView == null || adPositionBean.getCodeId() == null) {
            if (adRootView != null) {
                adRootView.setVisibility(View.GONE);
            }
            return;
        }

        // 直接调用底层的加载方法，它会处理好加载和展示的逻辑
        // 加载失败或完成后，传入的 adRootView 的可见性也会被自动处理
        loadBannerAd(adTrigger, adRootView, adPositionBean);
    }

    //判断是否有缓存
    public static boolean hasAdapterBannerCache(AdPositionBean adPositionBean) {
        if (adPositionBean == null) {
            return false;
        }
        return hasAdapterBannerCache(adPositionBean.getCodeId());
    }

    public static boolean hasAdapterBannerCache(String codeId) {
        // A null or empty codeId counts as having no cache.
        if (codeId == null || codeId.isEmpty()) {
            return false;
        }
        Queue<TTNativeExpressAd> queue = ADAPTER_BANNER_CACHE.get(codeId);
        // True only when at least one ad is queued. Ads loaded by loadBannerAd never enter a pool.
        return queue != null && !queue.isEmpty();
    }

    public static boolean hasBannerCache(String codeId) {
        if (codeId == null || codeId.isEmpty()) {
            return false;
        }
        Queue<TTNativeExpressAd> queue = BANNER_CACHE_MAP.get(codeId);
        // Same test against BANNER_CACHE_MAP, the pool that preLoadBanner fills.
        return queue != null && !queue.isEmpty();
    }

    public static boolean hasBannerCache(AdPositionBean adPositionBean) {
        if (adPositionBean == null) {
            return false;
        }
        return hasBannerCache(adPositionBean.getCodeId());
    }

    // 释放 ADAPTER_BANNER_CACHE
    public static void releaseAdapterBanner() {
        // 释放所有缓存的广告
        for (Queue<TTNativeExpressAd> queue : ADAPTER_BANNER_CACHE.values()) {
            // Destroys each queued ad. Ads that have already been polled and shown are not in a
            // queue, so this loop skips them.
            for (TTNativeExpressAd ad : queue) {
                if (ad != null) {
                    ad.destroy();
                }
            }
        }
        // 清空缓存
        ADAPTER_BANNER_CACHE.clear();
        // Clearing the loading marks lets the next preload start at once. A load still in flight
        // still puts its ad into a new queue when it returns.
        ADAPTER_LOADING_IDS.clear();
        // Subscribers receive msg_3007 after the pool has been emptied.
        EventBus.getDefault().post(new RefreshAdEvent(RefreshAdEvent.msg_3007));

    }

    // 释放 BANNER_CACHE_MAP
    public static void releaseNormalBanner() {
        // 释放所有缓存的广告
        for (Queue<TTNativeExpressAd> queue : BANNER_CACHE_MAP.values()) {
            for (TTNativeExpressAd ad : queue) {
                if (ad != null) {
                    ad.destroy();
                }
            }
        }
        // 清空缓存
        BANNER_CACHE_MAP.clear();
        // Same reset for the normal pool, which lets preLoadBanner start again for every codeId.
        LOADING_CODE_IDS.clear();
        EventBus.getDefault().post(new RefreshAdEvent(RefreshAdEvent.msg_3007));
    }

    // 释放 listTTNativeExpressAd
    public static void releaseTTNativeExpressAd() {
        // Both releases post msg_3007, so listeners receive it twice. Ads that left the queues,
        // such as shown ones, are destroyed here before the list is cleared.
        for (TTNativeExpressAd ad : listTTNativeExpressAd) {
            // This loop must run before the pools are released, because isQueued looks inside
            // them. Skipping queued ads here means each ad is destroyed exactly once, either here
            // or in a release method.
            if (ad != null && !isQueued(ad)) {
                ad.destroy();
            }
        }
        releaseAdapterBanner();
        releaseNormalBanner();
        // Cleared last, after every ad in it has been destroyed by one of the two passes.
        listTTNativeExpressAd.clear();
    }

    /**
     * A linear scan of every queue in both pools; contains compares with equals.
     */
    private static boolean isQueued(TTNativeExpressAd ad) {
        for (Queue<TTNativeExpressAd> q : ADAPTER_BANNER_CACHE.values()) {
            if (q.contains(ad)) return true;
        }
        for (Queue<TTNativeExpressAd> q : BANNER_CACHE_MAP.values()) {
            if (q.contains(ad)) return true;
        }
        return false;
    }
}
