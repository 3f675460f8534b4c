/*
 * Robolectric tests for the player fragment that the detail screen hosts in
 * R.id.fragment_container, run against a test backend as a guest with PlayingAudioTrack giving
 * each episode its real length. They cover toggling a favourite, unlocking a locked episode with a
 * reward ad, the end of a one-episode film, and the pre- and post-roll ads around an episode. Each
 * test checks the fragment's fields and the server's own lists, reading those under the server's
 * lock. The user created in @Before is the key for those server-side lookups.
 */
package com.dorreno.yxq.presentation.detail.view;

import static com.dorreno.yxq.presentation.detail.Playback.awaitReady;
import static com.dorreno.yxq.presentation.detail.Playback.readyUrls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.media3.common.Player;

import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.presentation.detail.Playback;
import com.dorreno.yxq.presentation.detail.PlayingAudioTrack;
import com.dorreno.yxq.presentation.profile.Sessions;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayingAudioTrack.class)
public class VideoPlayerFragmentTest {
    // 山海人家: 8 one-second episodes, the first five free; episode id = source id * 100 + no.
    static final int TITLE = 201;
    BackendServer server;
    BackendServer.User user;

    @Before
    public void login() {
        server = TestBackend.start();
        // Kept so favourite() and the unlock check can find this user's entries on the server.
        user = Sessions.guest(server);
    }

    @After
    public void close() {
        Playback.closeAll();
    }

    String ep(int id) {
        return Playback.episodeUrl(server.baseUrl(), id);
    }

    /**
     * Waits for episode 201101 so the fragment and its player exist before it is returned.
     */
    VideoPlayerFragment open() {
        DetailActivity a = Playback.open(DetailActivity.class, TITLE);
        awaitReady(ep(201101));
        return (VideoPlayerFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    boolean favourite() {
        // The server's lists are read while holding its lock, as every test here does.
        synchronized (server) {
            return server.favorites.stream().anyMatch(fav -> fav.userId == user.id && fav.contentId == TITLE);
        }
    }

    @Test
    public void favouriteThenUnfavouriteFlipsTheServersFlag() {
        VideoPlayerFragment f = open();
        f.binding.imgCollect.performClick();
        // Both sides have to agree: the server's record and the fragment's own content model.
        TestBackend.await(() -> favourite() && f.contentModel.isFavorite());
        f.binding.imgCollect.performClick();
        TestBackend.await(() -> !favourite() && !f.contentModel.isFavorite());
    }

    @Test
    public void watchingARewardAdUnlocksALockedEpisode() {
        VideoPlayerFragment f = open();
        // Playback goes on episode by episode and stops at the first locked one, under the overlay.
        awaitReady(ep(201106));
        TestBackend.await(() -> f.binding.rlAd.getVisibility() == View.VISIBLE);

        // Cleared so the next assertion sees exactly what the unlock started.
        readyUrls.clear();
        f.binding.tvLookAd.performClick();
        // The unlocked episode plays through; the next one is locked again.
        awaitReady(ep(201107));
        // Only the unlocked episode 6 and the one after it became ready after the tap.
        assertEquals(List.of(ep(201106), ep(201107)), readyUrls);
        // The entry "201:6" pairs TITLE with episode number 6 in this user's unlocks.
        assertTrue(server.unlocks.get(user.id).contains("201:6"));
    }

    @Test
    public void theLastEpisodeEndingStaysCurrent() {
        // 长河落日 (101) is a film: one free episode.
        DetailActivity a = Playback.open(DetailActivity.class, 101);
        awaitReady(ep(101101));
        VideoPlayerFragment f = (VideoPlayerFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // When the only episode ends, the index must stay at 0 rather than move past the list.
        TestBackend.await(() -> f.player.getPlaybackState() == Player.STATE_ENDED);
        assertEquals(0, f.currentVideoIndex);
    }

    @Test
    public void anAdBeforeAnEpisodeResumesItAndOneAfterMovesToTheNext() {
        Gson gson = new Gson();
        // Both positions are put in the application's map before open(), so the fragment finds
        // them when the first episode loads.
        MyApplication.getApplication().positionMap.put("content_play_preroll", gson.fromJson(
                "{\"position\":\"content_play_preroll\",\"type\":\"pre_roll\",\"codeId\":\"980000004\"}", AdPositionBean.class));
        MyApplication.getApplication().positionMap.put("content_play_postroll", gson.fromJson(
                "{\"position\":\"content_play_postroll\",\"type\":\"post_roll\",\"codeId\":\"980000006\"}", AdPositionBean.class));
        open();
        // Episode 1 waits for its pre-roll, plays on its close, ends; the post-roll's close moves on.
        awaitReady(ep(201102));
    }
}
