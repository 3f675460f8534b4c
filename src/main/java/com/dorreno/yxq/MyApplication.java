package com.dorreno.yxq;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.channel.ActivityRouter;
import com.dorreno.yxq.channel.ChannelManager;
import com.dorreno.yxq.utils.SharedUtil;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: sets up preferences, the channel and the router at start; after privacy
 * consent, the third-party SDKs; after the launch config, the ad SDK.
 */
public class MyApplication extends Application {

    private static MyApplication application;

    /** Ad positions from the launch config, keyed by position name. */
    public Map<String, AdPositionBean> positionMap = new HashMap<>();

    private final List<Activity> activityList = new ArrayList<>();

    public static MyApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        SharedUtil.init(this);
        ChannelManager.init(this);
        CommonConstant.umengChannel = ChannelManager.currentChannel;
        ActivityRouter.init(ChannelManager.currentChannel);
        UMConfigure.preInit(this, CommonConstant.umengAppKey, CommonConstant.umengChannel);
    }

    /** Runs after privacy consent, on every launch: Umeng and the device OAID. */
    public void initThirdPartySDKs() {
        UMConfigure.init(this, CommonConstant.umengAppKey, CommonConstant.umengChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.getOaid(this, oaid -> {
            if (!TextUtils.isEmpty(oaid)) {
                SharedUtil.setOaid(oaid);
            }
        });
    }

    /** Starts the ad SDK with the app id from the launch config. */
    public void initMediationAdSdk(Context context, String csjAppId) {
        if (TextUtils.isEmpty(csjAppId)) {
            return;
        }
        TTAdManagerHolder.init(context, csjAppId);
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public List<Activity> getActivityList() {
        return activityList;
    }

    public static boolean isRunningTest() {
        try {
            Class.forName("org.junit.Test");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
