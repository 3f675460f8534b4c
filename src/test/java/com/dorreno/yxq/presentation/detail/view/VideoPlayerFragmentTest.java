package com.dorreno.yxq.presentation.detail.view;

import static com.dorreno.yxq.presentation.detail.Playback.awaitReady;
import static com.dorreno.yxq.presentation.detail.Playback.episodeUrl;
import static com.dorreno.yxq.presentation.detail.Playback.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.presentation.detail.Playback;
import com.dorreno.yxq.presentation.profile.Sessions;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerFragmentTest {
    // 山海人家: 8 episodes, the first five free; episode id = source id * 100 + no.
    static final int TITLE = 201;
    BackendServer server;
    BackendServer.User user;

    @Before
    public void login() {
        server = TestBackend.start();
        user = Sessions.guest(server);
    }

    VideoPlayerFragment open() {
        DetailActivity a = Playback.open(DetailActivity.class, TITLE);
        TestBackend.await(() -> a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        VideoPlayerFragment f = (VideoPlayerFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        awaitReady(() -> f.player, episodeUrl(server.baseUrl(), 201101));
        return f;
    }

    boolean favourite() {
        synchronized (server) {
            return server.favorites.stream().anyMatch(fav -> fav.userId == user.id && fav.contentId == TITLE);
        }
    }

    @Test
    public void favouriteThenUnfavouriteFlipsTheServersFlag() {
        VideoPlayerFragment f = open();
        f.binding.imgCollect.performClick();
        TestBackend.await(() -> favourite() && f.contentModel.isFavorite());
        f.binding.imgCollect.performClick();
        TestBackend.await(() -> !favourite() && !f.contentModel.isFavorite());
    }

    @Test
    public void watchingARewardAdUnlocksALockedEpisode() {
        VideoPlayerFragment f = open();
        tapRow(((DetailActivity) f.requireActivity()).binding.recyclerViewEpisode, 5);
        assertEquals(View.VISIBLE, f.binding.rlAd.getVisibility());

        f.binding.tvLookAd.performClick();
        awaitReady(() -> f.player, episodeUrl(server.baseUrl(), 201106));
        assertEquals(View.GONE, f.binding.rlAd.getVisibility());
        assertTrue(server.unlocks.get(user.id).contains("201:6"));
    }

    @Test
    public void anAdBeforeAnEpisodeResumesItAndOneAfterMovesToTheNext() {
        Gson gson = new Gson();
        MyApplication.getApplication().positionMap.put("content_play_preroll", gson.fromJson(
                "{\"position\":\"content_play_preroll\",\"type\":\"pre_roll\",\"codeId\":\"980000004\"}", AdPositionBean.class));
        MyApplication.getApplication().positionMap.put("content_play_postroll", gson.fromJson(
                "{\"position\":\"content_play_postroll\",\"type\":\"post_roll\",\"codeId\":\"980000006\"}", AdPositionBean.class));
        VideoPlayerFragment f = open();
        TestBackend.await(() -> f.player.isPlaying());

        awaitReady(() -> f.player, episodeUrl(server.baseUrl(), 201102));
        TestBackend.await(() -> f.player.isPlaying());
    }
}
