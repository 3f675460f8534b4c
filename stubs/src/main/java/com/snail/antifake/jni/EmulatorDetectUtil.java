// Stand-in for com.snail.antifake.jni.EmulatorDetectUtil (AntiFake, not served here).
// A plain check of android.os.Build fields for the usual emulator markers; Robolectric's values
// ("robolectric", "unknown") match none of them.
package com.snail.antifake.jni;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class EmulatorDetectUtil {

    private EmulatorDetectUtil() {
    }

    /** True when the Build fields name an emulator image (generic, goldfish, ranchu, sdk_gphone...). */
    public static boolean isEmulatorFromAll(Context context) {
        return startsWith(Build.FINGERPRINT, "generic")
                || contains(Build.FINGERPRINT, "emulator")
                || contains(Build.FINGERPRINT, "sdk_gphone")
                || contains(Build.MODEL, "google_sdk")
                || contains(Build.MODEL, "emulator")
                || contains(Build.MODEL, "android sdk built for")
                || contains(Build.MODEL, "sdk_gphone")
                || contains(Build.MANUFACTURER, "genymotion")
                || (startsWith(Build.BRAND, "generic") && startsWith(Build.DEVICE, "generic"))
                || contains(Build.HARDWARE, "goldfish")
                || contains(Build.HARDWARE, "ranchu")
                || contains(Build.PRODUCT, "sdk_gphone")
                || contains(Build.PRODUCT, "google_sdk")
                || contains(Build.PRODUCT, "emulator")
                || contains(Build.PRODUCT, "simulator");
    }

    private static boolean startsWith(String value, String prefix) {
        return value != null && value.toLowerCase(Locale.ROOT).startsWith(prefix);
    }

    private static boolean contains(String value, String part) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(part);
    }
}
