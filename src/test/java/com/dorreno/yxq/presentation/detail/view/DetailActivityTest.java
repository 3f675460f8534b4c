package com.dorreno.yxq.presentation.detail.view;

import static com.dorreno.yxq.presentation.detail.Playback.awaitReady;
import static com.dorreno.yxq.presentation.detail.Playback.episodeUrl;
import static com.dorreno.yxq.presentation.detail.Playback.tapRow;
import static org.junit.Assert.assertEquals;

import com.dorreno.yxq.R;
import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.bean.SourchWitchBody;
import com.dorreno.yxq.bean.TagBean;
import com.dorreno.yxq.presentation.detail.adapter.DetailEpisodeAdapter;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.detail.Playback;
import com.dorreno.yxq.presentation.profile.Sessions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    // 山海人家: 8 episodes on two sources, the first five free; episode id = source id * 100 + no.
    static final int TITLE = 201;
    BackendServer server;

    @Before
    public void login() {
        server = TestBackend.start();
        Sessions.guest(server);
    }

    VideoPlayerFragment player(DetailActivity a) {
        return (VideoPlayerFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void showsTheTitleAndPlaysTheEpisodeToResume() {
        SourchWitchBody watched = new SourchWitchBody();
        watched.setContentId(TITLE);
        watched.setSourceId(2011);
        watched.setEpisodeId(201103);
        watched.setPositionSeconds(0);
        IHttpClient.getInstance().getApi(YXQApi.class).playbackSessionReport(watched).blockingFirst();

        DetailActivity a = Playback.open(DetailActivity.class, TITLE);
        TestBackend.await(() -> player(a) != null && player(a).player != null);
        awaitReady(() -> player(a).player, episodeUrl(server.baseUrl(), 201103));

        assertEquals("山海人家", a.binding.fraInfo.tvVideoTitle.getText().toString());
        assertEquals("共8集", a.binding.fraInfo.tvEpisodeCount.getText().toString());
    }

    @Test
    public void aPickedEpisodeAndASwitchedSourcePlayTheirUrls() {
        DetailActivity a = Playback.open(DetailActivity.class, TITLE);
        TestBackend.await(() -> player(a) != null && player(a).player != null);
        awaitReady(() -> player(a).player, episodeUrl(server.baseUrl(), 201101));

        tapRow(a.binding.recyclerViewEpisode, 3);
        awaitReady(() -> player(a).player, episodeUrl(server.baseUrl(), 201104));

        tapRow(a.binding.recyclerViewSource, 1);
        awaitReady(() -> player(a).player, episodeUrl(server.baseUrl(), 201201));
        // At the end of the episode the next one of the new source plays, and the row follows it.
        awaitReady(() -> player(a).player, episodeUrl(server.baseUrl(), 201202));
        DetailEpisodeAdapter row = (DetailEpisodeAdapter) a.binding.recyclerViewEpisode.getAdapter();
        int checked = -1;
        for (TagBean tag : row.getData()) if (tag.isCheck()) checked = tag.getEpisodesItemBean().getId();
        assertEquals(201202, checked);
    }
}
