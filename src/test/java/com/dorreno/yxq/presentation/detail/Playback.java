package com.dorreno.yxq.presentation.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.presentation.detail.view.TiktokVideoActivity;
import com.dorreno.yxq.presentation.detail.view.VideoPlayerFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Test support for the players: opening a title as its callers do, and waiting (bounded) until a
 * player has loaded a given episode url and reached the ready state; screens started here end
 * with the test.
 */
public final class Playback {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Every url a player of the started screens reached the ready state with, in order. Recorded by
     * a listener on each player from its creation: a one-second episode is ready only briefly.
     */
    public static final List<String> readyUrls = new ArrayList<>();

    static void watch(Player player) {
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) readyUrls.add(url(player));
            }
        });
    }

    /** Starts a screen; closeAll ends it, so no player or event subscriber outlives its test. */
    public static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        started.add(controller);
        if (controller.get() instanceof FragmentActivity) {
            ((FragmentActivity) controller.get()).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                            if (f instanceof VideoPlayerFragment) watch(((VideoPlayerFragment) f).player);
                        }
                    }, false);
        }
        controller.create();
        if (controller.get() instanceof TiktokVideoActivity) watch(((TiktokVideoActivity) controller.get()).adapter.player);
        return controller.start().postCreate(null).resume().visible();
    }

    public static <T extends Activity> T open(Class<T> screen, int contentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle)).get();
    }

    public static void closeAll() {
        for (ActivityController<?> controller : started) controller.destroy();
        started.clear();
        readyUrls.clear();
    }

    /** The resumed fragment of this class anywhere under the manager (dialogs and pages included). */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    public static String url(Player player) {
        MediaItem item = player == null ? null : player.getCurrentMediaItem();
        return item == null ? null : item.localConfiguration.uri.toString();
    }

    /** Waits until a player of the started screens has been ready with this url. */
    public static void awaitReady(String url) {
        try {
            TestBackend.await(() -> readyUrls.contains(url));
        } catch (AssertionError e) {
            throw new AssertionError(url + " was never ready; ready were " + readyUrls);
        }
    }

    /** Taps a row of a list as the user would, after scrolling it into view. */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    public static String episodeUrl(String baseUrl, int episodeId) {
        return baseUrl + "media/" + episodeId + ".wav";
    }

    private Playback() {
    }
}
