/*
 * Robolectric tests for the vertically paged short-drama screen, title 301, against a test
 * backend, with PlayingAudioTrack giving each episode its real length. They check that playback
 * runs through the free episodes and stops at the locked fourth page, that every page holds the
 * one ExoPlayer, that the episode and source dialogs start the right URLs, and that a source
 * dialog left open across recreation does not survive it. The drag helper feeds real touch
 * sequences to the window so the ViewPager2 pages the way a finger would. Playback.closeAll in
 * @After ends whatever a test opened.
 */
package com.dorreno.yxq.presentation.detail.view;

import static com.dorreno.yxq.presentation.detail.Playback.awaitReady;
import static com.dorreno.yxq.presentation.detail.Playback.readyUrls;
import static com.dorreno.yxq.presentation.detail.Playback.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreno.yxq.R;
import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.presentation.detail.Playback;
import com.dorreno.yxq.presentation.detail.PlayingAudioTrack;
import com.dorreno.yxq.presentation.detail.adapter.VideoAdapter;
import com.dorreno.yxq.presentation.profile.Sessions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayingAudioTrack.class)
public class TiktokVideoActivityTest {

    @After
    public void close() {
        // Runs after every test, so an assertion that fails mid-test still leaves no open player
        // behind.
        Playback.closeAll();
    }

    @Test
    public void pagesShareOnePlayerAndTheDialogsPickEpisodeAndSource() {
        BackendServer server = TestBackend.start();
        Sessions.guest(server);
        // 总裁的替身新娘 (短剧): 10 one-second episodes on two sources, the first three free. Each page
        // plays on to the next, up to the first locked one (4), which shows the overlay.
        TiktokVideoActivity a = Playback.open(TiktokVideoActivity.class, 301);
        // Kept so later assertions can compare the page views against this same player object.
        ExoPlayer player = a.adapter.player;
        TestBackend.await(() -> a.binding.rlAd.getVisibility() == View.VISIBLE);
        String base = server.baseUrl();
        // Exact list equality: only the three free episodes became ready, in order, and nothing
        // beyond them.
        assertEquals(List.of(base + "media/301101.wav", base + "media/301102.wav", base + "media/301103.wav"), readyUrls);
        RecyclerView pages = (RecyclerView) a.binding.viewPager.getChildAt(0);
        // Adapter position 3 is episode 4, the locked page; its view must be bound to the shared
        // player and not a player of its own.
        assertSame(player, ((VideoAdapter.VideoHolder) pages.findViewHolderForAdapterPosition(3)).playerView.getPlayer());

        readyUrls.clear();
        a.binding.tvSelectEpisodes.performClick();
        // The episode dialog is added asynchronously, so the test polls the fragment manager
        // before using it.
        TestBackend.await(() -> Playback.find(a.getSupportFragmentManager(), DetailItemFragment3.class) != null);
        // Row 1 of this list picks episode 2, so 301102 has to be the first URL ready after the
        // clear.
        tapRow(Playback.find(a.getSupportFragmentManager(), DetailItemFragment3.class).binding.detailItem3Source, 1);
        awaitReady(base + "media/301102.wav");
        assertEquals(base + "media/301102.wav", readyUrls.get(0));

        a.binding.tvChangeSource.performClick();
        // The dialog fragment creates its Dialog later, so the test waits for it before looking up
        // its list.
        TestBackend.await(() -> a.changeSourceDialog.getDialog() != null);
        // Row 1 is the second source, whose first episode URL is 301201.
        tapRow(a.changeSourceDialog.getDialog().findViewById(R.id.recyclerView), 1);
        awaitReady(base + "media/301201.wav");
    }

    @Test
    public void aChangeSourceDialogOpenWhenTheScreenIsRecreatedClosesInsteadOfCrashing() {
        Sessions.guest(TestBackend.start());
        // Started through a controller rather than Playback.open, so the test can call recreate on
        // it.
        ActivityController<TiktokVideoActivity> screen = Playback.start(TiktokVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TiktokVideoActivity.class).putExtra("content_id", 301));
        // The source list has to be loaded before the change-source button has anything to show.
        TestBackend.await(() -> !screen.get().listSource.isEmpty());
        screen.get().binding.tvChangeSource.performClick();
        TestBackend.await(() -> screen.get().changeSourceDialog.getDialog() != null);
        // Recreating the activity restores its fragments, the "DetailDialog" tag among them.
        screen.recreate();
        // Runs the posted restore work so any restored dialog would be present before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The new activity's fragment manager must hold no "DetailDialog" fragment at all.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("DetailDialog"));
    }

    /** A finger dragged down (step > 0) or up the screen from 'from' (a share of its height); step 0 taps. */
    static void drag(View screen, float from, float step) {
        // Every event shares this down time, which marks them as one gesture.
        long down = SystemClock.uptimeMillis();
        float x = screen.getWidth() / 2f;
        // Eleven events 10 ms apart: DOWN at i = 0, MOVE for 1 to 9, UP at 10. With from 0.2 and
        // step 0.06 the finger goes from 0.2 to 0.8 of the height; step 0 keeps every event at the
        // same point, which gives a tap.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, down + i * 10, action, x, screen.getHeight() * (from + i * step), 0);
            // Sent to the view passed in, so the whole touch path under it sees the gesture.
            screen.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void swipesPassTheUnlockOverlayAFreePageShowsNoneAndATapOnItPlaysNothing() {
        BackendServer server = TestBackend.start();
        Sessions.guest(server);
        TiktokVideoActivity a = Playback.open(TiktokVideoActivity.class, 301);
        TestBackend.await(() -> a.binding.rlAd.getVisibility() == View.VISIBLE);
        // Page 3 is episode 4, the first locked one, where free playback stops.
        assertEquals(3, a.binding.viewPager.getCurrentItem());

        readyUrls.clear();
        View screen = a.getWindow().getDecorView();
        // Dragging down from 0.2 to 0.8 of the height pages back to page 2, episode 3, which is
        // free.
        drag(screen, 0.2f, 0.06f);
        TestBackend.await(() -> a.binding.viewPager.getCurrentItem() == 2);
        awaitReady(server.baseUrl() + "media/301103.wav");
        assertEquals(View.GONE, a.binding.rlAd.getVisibility());

        // Swiped on from episode 3 while it plays: a tap on the overlay of locked 4 resumes nothing.
        drag(screen, 0.8f, -0.06f);
        TestBackend.await(() -> a.binding.rlAd.getVisibility() == View.VISIBLE);
        assertEquals(3, a.binding.viewPager.getCurrentItem());
        // A tap at 0.3 of the height, on the overlay; the 300 ms idle lets any delayed reaction
        // run before the check.
        drag(screen, 0.3f, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(a.adapter.player.isPlaying());
        // 看广告解锁 still unlocks episode 4 and plays it.
        a.binding.tvLookAd.performClick();
        awaitReady(server.baseUrl() + "media/301104.wav");
    }
}
