package com.dorreno.yxq.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers for the ad code.
 */
public class UIUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Detaches the view from its parent, so it can be added to another container.
     */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
