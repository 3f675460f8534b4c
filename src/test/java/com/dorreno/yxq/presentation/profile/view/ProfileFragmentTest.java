/*
 * Tests the profile tab inside MainActivity3 against the test backend. It covers the logged-in
 * header with the watch-history strip, the strip's rebuild on a progress event, the contact-us
 * dialog and the orders link. It also covers a nickname refresh when the screen resumes and the
 * login link when no member is stored. Each test here reaches the fragment through openProfileTab,
 * which PhoneActivitiesTest also uses.
 */
package com.dorreno.yxq.presentation.profile.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorreno.yxq.MainActivity3;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.bean.SourchWitchBody;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.login.view.RegisterActivity;
import com.dorreno.yxq.presentation.order.view.OrderActivity;
import com.dorreno.yxq.presentation.profile.Sessions;
import com.dorreno.yxq.utils.SharedUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    static ProfileFragment openProfileTab(MainActivity3 main) {
        // tabs and tabViews are read as parallel lists: the tab view at the fragment's index is
        // the one tapped.
        for (Fragment f : main.tabs) {
            if (f instanceof ProfileFragment) {
                main.tabViews.get(main.tabs.indexOf(f)).performClick();
                // Idling runs the posted main-thread work so the returned fragment's binding is
                // ready for the caller.
                shadowOf(Looper.getMainLooper()).idle();
                return (ProfileFragment) f;
            }
        }
        // Reached only when none of MainActivity3's tabs is a ProfileFragment.
        throw new AssertionError("no profile tab");
    }

    @Test
    public void headerHistoryStripContactUsAndOrders() {
        BackendServer server = TestBackend.start();
        BackendServer.User user = Sessions.guest(server);
        // One history row for the guest on the server's first title, episode 2, watched now, so
        // the strip starts with exactly one entry.
        BackendServer.History watched = new BackendServer.History();
        watched.userId = user.id;
        watched.contentId = server.titles.get(0).id;
        watched.episodeNo = 2;
        watched.lastWatchAt = System.currentTimeMillis();
        server.history.add(watched);

        MainActivity3 main = Robolectric.buildActivity(MainActivity3.class, new Intent()).setup().get();
        ProfileFragment profile = openProfileTab(main);
        assertEquals(user.nickname, profile.binding.pronewNickname.getText().toString());
        assertEquals(View.GONE, profile.binding.clUnlogin.getVisibility());
        ProfileHistoryContentFragment history = (ProfileHistoryContentFragment)
                profile.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        // The strip fills asynchronously, so the test polls its adapter rather than reading it
        // once.
        TestBackend.await(() -> history.binding.imageRv.adapter.getData().size() == 1);
        assertEquals(server.titles.get(0).title, history.binding.imageRv.adapter.getData().get(0).getContentTitle());

        // A player's progress is reported, and a fresh strip with both titles takes the old one's place.
        SourchWitchBody progress = new SourchWitchBody();
        progress.setContentId(201);
        progress.setSourceId(2011);
        progress.setEpisodeId(201103);
        progress.setPositionSeconds(0);
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_20014, progress));
        // The event replaces the strip fragment; polling for a different instance in the container
        // detects the swap.
        TestBackend.await(() -> profile.getChildFragmentManager().findFragmentById(R.id.fragment_container) != history);
        ProfileHistoryContentFragment fresh = (ProfileHistoryContentFragment)
                profile.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        TestBackend.await(() -> fresh.binding != null && fresh.binding.imageRv.adapter.getData().size() == 2);
        // A single child fragment means the old strip was removed rather than kept beneath the new
        // one.
        assertEquals(1, profile.getChildFragmentManager().getFragments().size());

        profile.binding.recycler.getChildAt(0).performClick(); // 联系我们
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // customerService in the server config is a format string; filled with the user id it must
        // equal the dialog's text.
        assertEquals(String.format(server.config.get("customerService").getAsString(), user.id), content.getText().toString());

        profile.binding.recycler.getChildAt(1).performClick(); // 订单明细
        assertEquals(OrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHeaderShowsANicknameEditedElsewhereWhenTheTabComesBack() {
        BackendServer server = TestBackend.start();
        BackendServer.User user = Sessions.guest(server);
        ActivityController<MainActivity3> screen = Robolectric.buildActivity(MainActivity3.class, new Intent()).setup();
        ProfileFragment profile = openProfileTab(screen.get());
        // The nickname changes only on the server, under its lock, so the app must fetch it again
        // to show it.
        synchronized (server) {
            user.nickname = "晚风轻拂";
        }
        // Pausing and resuming the activity brings the tab back; both the header and the stored
        // member must pick up the new name.
        screen.pause().resume();
        TestBackend.await(() -> "晚风轻拂".equals(profile.binding.pronewNickname.getText().toString()));
        assertEquals("晚风轻拂", SharedUtil.getMember().getNickname());
    }

    @Test
    public void withNoMemberStoredGoLoginOpensRegister() {
        // No guest session is made here, so SharedUtil holds no member.
        TestBackend.start();
        MainActivity3 main = Robolectric.buildActivity(MainActivity3.class, new Intent()).setup().get();
        ProfileFragment profile = openProfileTab(main);
        assertEquals(null, SharedUtil.getMember());
        assertEquals(View.GONE, profile.binding.clLogin.getVisibility());
        profile.binding.tvGoLogin.performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
