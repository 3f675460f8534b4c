/*
 * Checks that a banner ad position parsed from JSON, loaded through TTAdManagerHolder into an
 * empty container, leaves the container visible with one labelled child of the configured height.
 */
package com.dorreno.yxq.adutils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.bean.AdPositionBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPositionLoadTest {

    @Test
    public void bannerPositionFillsItsContainer() {
        // A position as the launch config delivers it, and the ad SDK started with its app id.
        AdPositionBean position = new Gson().fromJson(
                "{\"position\":\"my_bottom_banner\",\"type\":\"banner\",\"codeId\":\"980001\",\"bannerHeight\":60}",
                AdPositionBean.class);
        MyApplication.getApplication().initMediationAdSdk(MyApplication.getApplication(), "5001");
        // A bare Activity is enough as host; the container is set as its content so that it sits
        // in a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        TTAdManagerHolder.loadAdWithType(activity, container, position);
        // Runs the tasks posted to the main looper, so any work the load queued there has finished
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals("广告", ((TextView) container.getChildAt(0)).getText().toString());
        // bannerHeight is in dp, so the expected pixels are round(60 x density): 60 at density 1,
        // 90 at density 1.5.
        assertEquals(Math.round(60 * activity.getResources().getDisplayMetrics().density),
                container.getChildAt(0).getLayoutParams().height);
    }
}
