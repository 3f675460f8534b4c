/*
 * Tests ActivityRouter's mapping from a logical screen name to an activity class per channel. It
 * covers the manifest channel's default, a channel entry that replaces it, and an entry naming a
 * class that does not exist.
 */
package com.dorreno.yxq.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.dorreno.yxq.MainActivity3;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Channel routing. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRouterTest {

    /** A channel's own main screen, for the replacement case. */
    public static class HuaweiMainActivity extends Activity {
    }

    @After
    public void restoreDefaultChannel() {
        // The map and the flag are shared statics, so each test's entries are removed and routing
        // is rebuilt for the current channel before the next test runs.
        ActivityRouter.CHANNEL_ACTIVITY_MAP.clear();
        ActivityRouter.isInitialized = false;
        ActivityRouter.init(ChannelManager.currentChannel);
    }

    @Test
    public void mainActivity2OpensMainActivity3OnTheManifestChannel() {
        // Guards the premise: the run's channel must be "default" for MainActivity3 to be the
        // expected target.
        assertEquals("default", ChannelManager.getCurrentChannel());
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();

        ActivityRouter.startActivity(splash, "MainActivity2", new Bundle());

        assertEquals(MainActivity3.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void channelEntryReplacesTheDefaultAndAMissingClassFallsBack() {
        ActivityRouter.CHANNEL_ACTIVITY_MAP.put("huawei",
                Collections.singletonMap("MainActivity2", HuaweiMainActivity.class.getName()));
        // A class name that cannot be loaded, used to show the fall back to the default target.
        ActivityRouter.CHANNEL_ACTIVITY_MAP.put("xiaomi",
                Collections.singletonMap("MainActivity2", "com.dorreno.yxq.NoSuchActivity"));

        ActivityRouter.isInitialized = false;
        ActivityRouter.init("huawei");
        assertEquals(HuaweiMainActivity.class, ActivityRouter.getActivityClass("MainActivity2"));

        ActivityRouter.isInitialized = false;
        ActivityRouter.init("xiaomi");
        // xiaomi's missing class yields MainActivity3, the class the default channel routes to.
        assertEquals(MainActivity3.class, ActivityRouter.getActivityClass("MainActivity2"));
    }
}
