/*
 * Robolectric tests that open the detail screen for title 201 against a test backend, logged in as
 * a guest, with PlayingAudioTrack so episodes take their real length. Each test drives taps and
 * then waits on the URLs the shared Playback helper records as ready. The tests check that a
 * reported resume point is played first, that picking an episode or a source plays its URLs and
 * moves the checked row, and that a free episode picked after a locked one clears the unlock
 * overlay. The @After hook closes everything Playback opened, so no player carries over into the
 * next test.
 */
package com.dorreno.yxq.presentation.detail.view;

import static com.dorreno.yxq.presentation.detail.Playback.awaitReady;
import static com.dorreno.yxq.presentation.detail.Playback.readyUrls;
import static com.dorreno.yxq.presentation.detail.Playback.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.dorreno.yxq.R;

import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.bean.SourchWitchBody;
import com.dorreno.yxq.bean.TagBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.detail.Playback;
import com.dorreno.yxq.presentation.detail.PlayingAudioTrack;
import com.dorreno.yxq.presentation.detail.adapter.DetailEpisodeAdapter;
import com.dorreno.yxq.presentation.profile.Sessions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayingAudioTrack.class)
public class DetailActivityTest {
    // 山海人家: 8 one-second episodes on two sources, the first five free; episode id = source
    // id * 100 + no. Each episode plays on to the next, up to the first locked one (6).
    static final int TITLE = 201;
    BackendServer server;

    @Before
    public void login() {
        server = TestBackend.start();
        // The guest session has to exist before any request, including the resume report in the
        // first test.
        Sessions.guest(server);
    }

    @After
    public void close() {
        Playback.closeAll();
    }

    /**
     * Turns an episode id into the URL that Playback records for it, so 201103 is episode 3 of
     * source 2011.
     */
    String ep(int id) {
        return Playback.episodeUrl(server.baseUrl(), id);
    }

    @Test
    public void showsTheTitleAndPlaysTheEpisodeToResume() {
        // Reports a watch of episode 201103 (source 2011, no. 3: 2011 * 100 + 3) at 0 seconds, and
        // blocks until the server answers, so the screen can find it as the point to resume.
        SourchWitchBody watched = new SourchWitchBody();
        watched.setContentId(TITLE);
        watched.setSourceId(2011);
        watched.setEpisodeId(201103);
        watched.setPositionSeconds(0);
        IHttpClient.getInstance().getApi(YXQApi.class).playbackSessionReport(watched).blockingFirst();

        DetailActivity a = Playback.open(DetailActivity.class, TITLE);
        // The resume point, and not episode 1, has to be the first URL that becomes ready.
        awaitReady(ep(201103));
        assertEquals(ep(201103), readyUrls.get(0));
        assertEquals("山海人家", a.binding.fraInfo.tvVideoTitle.getText().toString());
        assertEquals("共8集", a.binding.fraInfo.tvEpisodeCount.getText().toString());
    }

    @Test
    public void aPickedEpisodeAndASwitchedSourcePlayTheirUrls() {
        DetailActivity a = Playback.open(DetailActivity.class, TITLE);
        // Starting from episode 1, playback runs 201101 to 201105 and stops at 201106, the first
        // locked one.
        awaitReady(ep(201106));

        readyUrls.clear();
        // Row 3 is episode 4, so 201104 plays first and then runs on to the locked 201106 again.
        tapRow(a.binding.recyclerViewEpisode, 3);
        awaitReady(ep(201106));
        assertEquals(ep(201104), readyUrls.get(0));

        readyUrls.clear();
        // Row 1 is the second source, 2012, whose first episode is 201201; it plays on to 201206.
        tapRow(a.binding.recyclerViewSource, 1);
        awaitReady(ep(201206));
        assertEquals(ep(201201), readyUrls.get(0));
        // The row follows the episodes played on from there, in the new source's list.
        int checked = -1;
        // Only the last checked tag is kept, so the assertion also fails if no row is checked and
        // -1 is left.
        for (TagBean tag : ((DetailEpisodeAdapter) a.binding.recyclerViewEpisode.getAdapter()).getData()) {
            if (tag.isCheck()) checked = tag.getEpisodesItemBean().getId();
        }
        assertEquals(201206, checked);
    }

    @Test
    public void aFreeEpisodePickedAfterALockedOneIsNotCoveredByTheUnlockOverlay() {
        DetailActivity a = Playback.open(DetailActivity.class, TITLE);
        awaitReady(ep(201106));
        VideoPlayerFragment f = (VideoPlayerFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Waits for the unlock overlay that episode 201106, the locked one, brings up.
        TestBackend.await(() -> f.binding.rlAd.getVisibility() == View.VISIBLE);

        // Row 1 is episode 2, a free one, so both the overlay and the pending reward task have to
        // be cleared.
        tapRow(a.binding.recyclerViewEpisode, 1);
        awaitReady(ep(201102));
        assertEquals(View.GONE, f.binding.rlAd.getVisibility());
        assertNull(f.rewardTaskPrepareBodyBean);
    }
}
