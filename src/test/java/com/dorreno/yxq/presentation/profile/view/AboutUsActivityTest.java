/*
 * Checks two rows of the about screen. The score row only toasts that no app market is installed.
 * The regulation row opens the HTML viewer on a bundled asset page. The started intent is turned
 * into a live ShowHtmlActivity by hand, because Robolectric records started activities without
 * launching them.
 */
package com.dorreno.yxq.presentation.profile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorreno.yxq.R;
import com.dorreno.yxq.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void regulationRowShowsTheShippedPage() throws Exception {
        TestBackend.start();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.binding.rlAboutScore.performClick();
        assertEquals(about.getString(R.string.there_is_no_market_installed), ShadowToast.getTextOfLatestToast());
        about.binding.rlManage1.performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        ShowHtmlActivity html = Robolectric.buildActivity(ShowHtmlActivity.class, page).setup().get();
        String url = shadowOf(html.binding.problemWeb).getLastLoadedUrl();
        assertEquals("file:///android_asset/regulation.html", url);
        assertEquals("聊天管理与监管细则", html.binding.problemTop.tvOneTitle.getText().toString());
        // The asset itself must contain the same heading that the viewer's title bar shows.
        try (InputStream in = html.getAssets().open("regulation.html")) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("聊天管理与监管细则"));
        }
    }
}
