/*
 * Checks once, when the class loads, whether the Baidu Map SDK class is present. Only if it is,
 * the SDK is set up entirely through reflection, so no compile-time reference to it is needed.
 * initialize grants privacy consent, initializes with the given context and sets the coordinate
 * type, and isAvailable reports the load-time result.
 */
package com.dorreno.yxq.utils;

import android.content.Context;

/**
 * 百度地图初始化工具类
 * 自动检测百度地图SDK是否可用
 */
public class BaiduMapInitializer {
    
    /**
     * Only the static block writes this value, but the field is public and non-final, so other
     * code can also change it.
     */
    public static boolean isBaiduMapAvailable = false;
    
    static {
        try {
            // Looking the class up by name avoids a link error when the SDK is absent, and a
            // ClassNotFoundException leaves the flag false.
            Class.forName("com.baidu.mapapi.SDKInitializer");
            isBaiduMapAvailable = true;
        } catch (ClassNotFoundException e) {
            isBaiduMapAvailable = false;
        }
    }
    
    /**
     * 初始化百度地图SDK
     */
    public static void initialize(Context context) {
        if (!isBaiduMapAvailable) {
            return;
        }
        
        // The calls run in a fixed order: privacy consent, then initialize, then the coordinate
        // type.
        try {
            // 使用反射调用
            Class<?> sdkInitializerClass = Class.forName("com.baidu.mapapi.SDKInitializer");
            
            // setAgreePrivacy
            java.lang.reflect.Method setAgreePrivacyMethod = sdkInitializerClass.getMethod("setAgreePrivacy", Context.class, boolean.class);
            setAgreePrivacyMethod.invoke(null, context, true);
            
            // initialize
            java.lang.reflect.Method initializeMethod = sdkInitializerClass.getMethod("initialize", Context.class);
            initializeMethod.invoke(null, context);
            
            // setCoordType
            Class<?> coordTypeClass = Class.forName("com.baidu.mapapi.CoordType");
            java.lang.reflect.Method setCoordTypeMethod = sdkInitializerClass.getMethod("setCoordType", coordTypeClass);
            // The constant is looked up by name. A missing constant or any reflection failure is
            // swallowed below, and any calls that already ran stay in effect.
            Object coordType = Enum.valueOf((Class<Enum>) coordTypeClass, "GCJ02");
            setCoordTypeMethod.invoke(null, coordType);
        } catch (Exception e) {
            // 初始化失败时忽略
        }
    }
    
    /**
     * 检查百度地图是否可用
     */
    public static boolean isAvailable() {
        return isBaiduMapAvailable;
    }
}
