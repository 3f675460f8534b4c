package com.dorreno.yxq;

/**
 * App-wide settings shared by the network layer, the login flow and the ad SDK.
 */
public final class CommonConstant {

    /** Channel name, read from the manifest's CHANNEL meta-data by MyApplication at start. */
    public static String umengChannel = "default";

    /** App key sent with SMS login requests. */
    public static String jpushAppKey = "yxq-sms-app-key";

    /** Umeng app key. */
    public static String umengAppKey = "yxq-umeng-app-key";

    /** Base url of the backend: the system property "yxq.base.url" points the app at another server. */
    public static String getBaseUrl() {
        return System.getProperty("yxq.base.url", "https://api.app.example");
    }

    private CommonConstant() {
    }
}
