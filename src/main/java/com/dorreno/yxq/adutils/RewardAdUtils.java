package com.dorreno.yxq.adutils;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.dorreno.yxq.bean.RewardTaskPrepareBean;
import com.dorreno.yxq.event.RefreshAdEvent;

import java.util.ArrayList;
import java.util.List;

import lombok.Generated;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 激励广告工具类
 */
public class RewardAdUtils {
    @Generated
    public static final Logger log = LoggerFactory.getLogger(RewardAdUtils.class);

    public static List<TTRewardVideoAd> listTTRewardVideoAd = new ArrayList<>();
    public static void loadRewardAd(Activity act, AdSlot slot) {
        TTAdSdk.getAdManager().createAdNative(act).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                log.error("loadRewardAd onError" + message);
                Toast.makeText(act, "激励视频加载失败，请稍后再试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                log.error("loadRewardAd onRewardVideoAdLoad");
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                log.error("loadRewardAd 广告缓存成功 在此回调中进行广告展示");
                listTTRewardVideoAd.add(ad);
                showRewardAd(act, ad);
            }
        });
    }

    public static AdSlot buildRewardAdlost(RewardTaskPrepareBean rewardInfo) {
        return new AdSlot.Builder().setCodeId(rewardInfo.getData().getCodeId()) // 广告位id
                .setUserID(rewardInfo.getData().getGroMoreUserId())// 定向广告需要传送userid
                .setOrientation(1) // 视频的播放方向：垂直
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setMuted(true) // 是否静音：true静音；false 非静音
                                .setExtraObject("gromoreExtra", rewardInfo.getData().getGroMoreExtra())
                                .setExtraObject("show_adn_load_error_detail", true)
                                .build()).build();
    }

    public static void showRewardAd(Activity activity, TTRewardVideoAd ttRewardVideoAd) {
        if (activity == null || ttRewardVideoAd == null) {
            return;
        }
        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                log.error("showRewardAd onAdShow");
                MediationBaseManager mediationManager = ttRewardVideoAd.getMediationManager();
                //getShowEcpm可能返回null，需要判空
                if (mediationManager != null && mediationManager.getShowEcpm() != null) {
                    MediationAdEcpmInfo ecpm = mediationManager.getShowEcpm();
                    ecpm.getEcpm();
                    ecpm.getSdkName();
                    ecpm.getSlotId();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                log.error("showRewardAd onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                log.error("showRewardAd onAdClose");
                EventBus.getDefault().post(new RefreshAdEvent(RefreshAdEvent.msg_3008));
                releaselistTTRewardVideoAd();
            }

            @Override
            public void onVideoComplete() {
                log.error("showRewardAd onVideoComplete");
            }

            @Override
            public void onVideoError() {
                log.error("showRewardAd onVideoError");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                log.error("showRewardAd onRewardArrived" + isRewardValid);
                log.error("showRewardAd extraInfo："+extraInfo.toString());
            }

            @Override
            public void onSkippedVideo() {
                log.error("showRewardAd onSkippedVideo");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

            }
        });
        ttRewardVideoAd.showRewardVideoAd(activity);
    }

    public static void releaselistTTRewardVideoAd(){
        if (listTTRewardVideoAd != null){
            for (int i = 0; i < listTTRewardVideoAd.size(); i++) {
                listTTRewardVideoAd.get(i).getMediationManager().destroy();
            }
            listTTRewardVideoAd.clear();
        }
    }
}
