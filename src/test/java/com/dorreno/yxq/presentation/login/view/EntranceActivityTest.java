/*
 * Drives the entry screen through its privacy dialog against the local test backend started before
 * each test. Agreeing triggers a guest login and a launch-config load. After that the screen opens
 * MainActivity3, finishes when the login fails, or shows the update dialog; declining finishes at
 * once. Tests that edit server.config do so under the server's lock and put the values back in
 * finally, so a failed assertion still leaves build 1 and the splash position in place.
 */
package com.dorreno.yxq.presentation.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorreno.yxq.MainActivity3;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.utils.SharedUtil;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.ServerSocket;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EntranceActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /**
     * Builds the screen through create, start and resume, and requires the privacy dialog to be
     * up, since each caller then taps one of its buttons.
     */
    private EntranceActivity launch() {
        EntranceActivity activity = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        assertTrue(activity.getPolicyDialog().isShowing());
        return activity;
    }

    @Test
    public void agreeLogsInAsGuestLoadsTheLaunchConfigAndOpensTheMainScreen() {
        EntranceActivity activity = launch();
        activity.getPolicyDialog().findViewById(R.id.sure_policy_btn).performClick();
        Intent[] next = new Intent[1];
        // The guest login and config load complete later, so the test polls until a started
        // activity appears; the one-element array lets the lambda keep the intent it saw.
        TestBackend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MainActivity3.class.getName(), next[0].getComponent().getClassName());
        // The default of -1 makes a missing page extra fail the check rather than pass as 0.
        assertEquals(0, next[0].getIntExtra("page", -1));
        assertFalse(SharedUtil.getOaid().isEmpty());
        assertFalse(SharedUtil.getAccessToken().isEmpty());
        assertNotNull(SharedUtil.getMember());
        assertNotNull(MyApplication.getApplication().positionMap.get("splash_open"));
        assertTrue(activity.isSplashAdClos);
    }

    @Test
    public void leavingAndComingBackKeepsThePrivacyDialog() {
        ActivityController<EntranceActivity> screen = Robolectric.buildActivity(EntranceActivity.class).setup();
        // Takes the activity through a full stop and restart while the dialog is still unanswered.
        // Afterwards nothing may have been started and the dialog must still be showing.
        screen.pause().stop().restart().start().resume();
        TestBackend.waitASecond(); // past goMainActivity's 500 ms delay
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        assertTrue(screen.get().getPolicyDialog().isShowing());
    }

    @Test
    public void aFailedGuestLoginClosesTheApp() throws IOException {
        // Port 0 makes the OS pick a free port; closing the socket when the try ends leaves that
        // port with no listener, so requests to this base URL cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("yxq.base.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        // The HTTP client is cleared right after the base URL changes, and again in finally once
        // the backend has been started anew.
        IHttpClient.clear();
        try {
            EntranceActivity activity = launch();
            activity.getPolicyDialog().findViewById(R.id.sure_policy_btn).performClick();
            // A failed guest login finishes the screen without starting the main screen.
            TestBackend.await(activity::isFinishing);
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            TestBackend.start();
            IHttpClient.clear();
        }
    }

    @Test
    public void declineClosesTheApp() {
        EntranceActivity activity = launch();
        activity.getPolicyDialog().findViewById(R.id.cancel_policy_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewerBuildShowsTheUpdateDialogAndDownloadsIt() {
        // Raising the server's version build to 2 is what brings up the update dialog in this
        // test.
        synchronized (server) {
            server.config.getAsJsonObject("version").addProperty("build", 2);
        }
        try {
            EntranceActivity activity = launch();
            activity.getPolicyDialog().findViewById(R.id.sure_policy_btn).performClick();
            TestBackend.await(() -> activity.downLoadDialog != null && activity.downLoadDialog.isShowing());
            // tv_undown_sure starts the download; downloaded turns true once it ends, and apkFile
            // must then hold bytes.
            activity.downLoadDialog.findViewById(R.id.tv_undown_sure).performClick();
            TestBackend.await(() -> activity.downLoadDialog.downloaded);
            assertTrue(activity.downLoadDialog.apkFile.length() > 0);
        } finally {
            synchronized (server) {
                server.config.getAsJsonObject("version").addProperty("build", 1);
            }
        }
    }

    @Test
    public void aForcedUpdateHoldsTheMainScreenBackWhenNoSplashAdRuns() {
        JsonElement splash;
        synchronized (server) {
            server.config.getAsJsonObject("version").addProperty("build", 2);
            server.config.getAsJsonObject("version").addProperty("forceUpdate", true);
            // The first ad position is taken out and kept in splash so no splash ad runs; finally
            // appends it back to the array.
            splash = server.config.getAsJsonArray("adPositions").remove(0);
        }
        try {
            EntranceActivity activity = launch();
            activity.getPolicyDialog().findViewById(R.id.sure_policy_btn).performClick();
            TestBackend.await(() -> activity.downLoadDialog != null && activity.downLoadDialog.isShowing());
            TestBackend.waitASecond(); // past goMainActivity's 500 ms delay
            // With forceUpdate set, the main screen stays unstarted while the update dialog is up,
            // even after goMainActivity's delay has passed.
            assertNull(shadowOf(activity).getNextStartedActivity());
            activity.downLoadDialog.findViewById(R.id.tv_undown_cancel).performClick(); // 退出应用
            assertTrue(activity.isFinishing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            synchronized (server) {
                server.config.getAsJsonObject("version").addProperty("build", 1);
                server.config.getAsJsonObject("version").addProperty("forceUpdate", false);
                server.config.getAsJsonArray("adPositions").add(splash);
            }
        }
    }
}
