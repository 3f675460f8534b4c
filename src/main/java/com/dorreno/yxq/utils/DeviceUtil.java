package com.dorreno.yxq.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.pm.PackageInfoCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Device facts for the request headers. Header values are never null and ASCII only (OkHttp
 * rejects anything else), so non-ASCII text is URL-encoded.
 */
public class DeviceUtil {

    private static String deviceId;

    public static String getDeviceBrand() {
        return ascii(Build.BRAND);
    }

    public static String getDeviceModel() {
        return ascii(Build.MODEL);
    }

    public static String getOSVersion() {
        return ascii(Build.VERSION.RELEASE);
    }

    public static String getAndroidId(Context context) {
        return ascii(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * The app's own device UUID (DeviceUUIDUtils), read once and kept.
     */
    public static synchronized String getDeviceId(Context context) {
        if (deviceId == null) {
            deviceId = ascii(DeviceUUIDUtils.getInstance().getUUID(context));
        }
        return deviceId;
    }

    /**
     * The installed build number, 0 when the package can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return (int) PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static String ascii(String value) {
        if (value == null) {
            return "";
        }
        try {
            return value.matches("[\\x20-\\x7e]*") ? value : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
