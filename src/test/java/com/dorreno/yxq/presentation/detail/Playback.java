package com.dorreno.yxq.presentation.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.dorreno.yxq.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support for the players: opening a title as its callers do, and waiting (bounded) until a
 * player has loaded a given episode url and reached the ready state.
 */
public final class Playback {

    public static <T extends Activity> T open(Class<T> screen, int contentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static String url(Player player) {
        MediaItem item = player == null ? null : player.getCurrentMediaItem();
        return item == null ? null : item.localConfiguration.uri.toString();
    }

    /** Waits until the player holds this url and is ready. */
    public static void awaitReady(java.util.function.Supplier<Player> player, String url) {
        TestBackend.await(() -> url.equals(url(player.get())) && player.get().getPlaybackState() == Player.STATE_READY);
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
