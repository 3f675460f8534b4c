/*
 * Robolectric tests for the watch-history screen against a test backend, logged in as a guest
 * before each test, with PlayingAudioTrack giving each episode its real length. The first test
 * watches title 201 on the detail screen, pauses it and waits until the server holds that history
 * entry, then opens the history list and checks its day header and title before a batch delete
 * removes it. The second works on an empty list and checks how the delete dialog's cancel button
 * and the edit toggle reset the check controls. The helpers read the first fragment's list rows
 * and the server's history list.
 */
package com.dorreno.yxq.presentation.historyandcollect.view;

import static com.dorreno.yxq.presentation.detail.Playback.awaitReady;
import static com.dorreno.yxq.presentation.detail.Playback.episodeUrl;
import static com.dorreno.yxq.presentation.detail.Playback.tapRow;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorreno.yxq.MainActivity3;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.presentation.detail.Playback;
import com.dorreno.yxq.presentation.detail.PlayingAudioTrack;
import com.dorreno.yxq.presentation.detail.view.DetailActivity;
import com.dorreno.yxq.presentation.profile.Sessions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayingAudioTrack.class)
public class HistoryActivityTest {
    BackendServer server;
    BackendServer.User user;

    @Before
    public void login() {
        server = TestBackend.start();
        user = Sessions.guest(server);
    }

    boolean watched() {
        synchronized (server) {
            // The server's history is read while holding its lock, matching this user and title
            // 201.
            return server.history.stream().anyMatch(h -> h.userId == user.id && h.contentId == 201);
        }
    }

    HistoryItemFragment list(HistoryActivity a) {
        // Fragments are added after start, so the test waits before taking the first one.
        TestBackend.await(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        return (HistoryItemFragment) a.getSupportFragmentManager().getFragments().get(0);
    }

    String text(HistoryItemFragment list, int row, int id) {
        // Throws if the row has no bound view holder, so callers wait for the row first.
        return ((TextView) list.binding.rvSearchItem.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @After
    public void close() {
        Playback.closeAll();
    }

    @Test
    public void aWatchedTitleIsListedUnderTodayAndBatchDeleteRemovesIt() {
        Playback.start(MainActivity3.class, new Intent());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("content_id", 201);
        // A controller is kept so the test can pause this activity itself.
        ActivityController<DetailActivity> detail = Playback.start(DetailActivity.class, intent);
        awaitReady(episodeUrl(server.baseUrl(), 201101));
        // Pausing the detail screen is what leads to the history entry the next wait checks on the
        // server.
        detail.pause();
        TestBackend.await(this::watched);

        HistoryActivity a = Playback.start(HistoryActivity.class, new Intent()).get();
        HistoryItemFragment list = list(a);
        // Waits for row 1 to be bound: row 0 is the day header, row 1 the title.
        TestBackend.await(() -> list.binding.rvSearchItem.findViewHolderForAdapterPosition(1) != null);
        assertEquals("今天", text(list, 0, R.id.tv_header_title));
        assertEquals("山海人家", text(list, 1, R.id.tv_title));

        a.binding.tvEdit.performClick();
        tapRow(list.binding.rvSearchItem, 1);
        list.binding.tvCheckDel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        // The entry has to be gone on the server and the edit label back to 编辑.
        TestBackend.await(() -> !watched() && a.binding.tvEdit.getText().equals("编辑"));
        assertEquals(View.GONE, list.binding.llCheck.getVisibility());
    }

    @Test
    public void cancellingTheDeleteDialogLeavesEditModeAndReEditingStartsAtSelectAll() {
        HistoryActivity a = Playback.start(HistoryActivity.class, new Intent()).get();
        HistoryItemFragment list = list(a);
        a.binding.tvEdit.performClick();
        assertEquals(View.VISIBLE, list.binding.llCheck.getVisibility());

        list.binding.tvCheckDel.performClick();
        // Cancel has to leave edit mode at once: the check bar hides and the label reads 编辑.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        assertEquals(View.GONE, list.binding.llCheck.getVisibility());
        assertEquals("编辑", a.binding.tvEdit.getText().toString());

        // Select all, leave edit mode, come back: every check is cleared, so the label reads 全选.
        a.binding.tvEdit.performClick();
        list.binding.tvCheckAll.performClick();
        // Two taps leave edit mode and enter it again; entering again must clear the earlier
        // select-all.
        a.binding.tvEdit.performClick();
        a.binding.tvEdit.performClick();
        assertEquals("全选", list.binding.tvCheckAll.getText().toString());
    }
}
