package com.dorreno.yxq.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 渠道管理器
 * 用于在运行时获取当前应用的渠道信息
 */
public class ChannelManager {
    public static final String TAG = "ChannelManager";
    public static final String CHANNEL_KEY = "CHANNEL";

    // 当前渠道
    public static String currentChannel;

    // 是否已初始化
    public static boolean initialized = false;

    /**
     * 初始化渠道信息
     */
    public static void init(Context context) {
        // A failed init leaves this false, so the next call tries again.
        if (initialized) {
            return;
        }

        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA
            );

            // 从manifest meta-data中获取渠道值
            Bundle metaData = appInfo.metaData;
            // Returns "default" when the key is absent or its value is not a String, for example a
            // purely numeric meta-data value. With no meta-data at all, metaData is null and
            // "default" is used as well.
            currentChannel = metaData != null ? metaData.getString(CHANNEL_KEY, "default") : "default";

            initialized = true;
            new StringBuilder().append("当前渠道: ").append(currentChannel);

        } catch (Exception e) {
            // initialized stays false here, so getCurrentChannel still throws even though a
            // channel value is set.
            currentChannel = "default";
        }
    }

    /**
     * 获取当前渠道名称
     * @return 渠道名称，如 "huawei", "xiaomi", "google" 等
     */
    public static String getCurrentChannel() {
        if (!initialized) {
            throw new IllegalStateException("ChannelManager未初始化，请先调用init()方法");
        }
        return currentChannel;
    }

    /**
     * 判断是否是指定渠道
     * @param channel 渠道名称
     * @return 是否是指定渠道
     */
    public static boolean isChannel(String channel) {
        return getCurrentChannel().equals(channel);
    }

    /**
     * 判断是否是华为渠道
     * @return 是否是华为渠道
     */
    public static boolean isHuawei() {
        return isChannel("huawei");
    }

    /**
     * 判断是否是小米渠道
     * @return 是否是小米渠道
     */
    public static boolean isXiaomi() {
        return isChannel("xiaomi");
    }

    /**
     * 判断是否是谷歌渠道
     * @return 是否是谷歌渠道
     */
    public static boolean isGoogle() {
        return isChannel("google");
    }
}
