// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng common SDK, not served here).
// No analytics are sent: init records the application context, and getOaid stands in for the
// phone's anonymous-id service with a random id made once and kept in the app's SharedPreferences.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.socialize.utils.ContextUtil;

import java.util.UUID;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String PREFS = "umeng_stand_in";
    private static final String KEY_OAID = "oaid";

    private UMConfigure() {
    }

    /** Pre-initialisation before privacy consent: only records the application context. */
    public static void preInit(Context context, String appKey, String channel) {
        ContextUtil.setContext(context.getApplicationContext());
    }

    /** Initialisation after privacy consent: records the application context. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        ContextUtil.setContext(context.getApplicationContext());
    }

    /** Hands the device's anonymous id to the listener: made once, then the same id every time. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String oaid = prefs.getString(KEY_OAID, null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_OAID, oaid).apply();
        }
        if (listener != null) {
            listener.onGetOaid(oaid);
        }
    }
}
