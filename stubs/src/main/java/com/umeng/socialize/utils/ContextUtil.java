// Stand-in for com.umeng.socialize.utils.ContextUtil (Umeng share SDK, not served here).
package com.umeng.socialize.utils;

import android.content.Context;

/** Holds the application context that UMConfigure.preInit/init recorded. */
public class ContextUtil {

    private static Context context;

    private ContextUtil() {
    }

    /** The application context, or null before UMConfigure.preInit/init ran. */
    public static Context getContext() {
        return context;
    }

    /** Called by the UMConfigure stand-in. */
    public static void setContext(Context applicationContext) {
        context = applicationContext;
    }
}
