/*
 * Wraps Toast.makeText so a screen shows a toast in one call; both showShort overloads, for text
 * or a string resource id, use LENGTH_SHORT.
 */
package com.dorreno.yxq.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts for the screens.
 */
public class ToastUtil {

    /**
     * Builds and shows the toast at once; duration takes a Toast.LENGTH_SHORT or LENGTH_LONG
     * constant.
     */
    public static void show(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, @StringRes int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
