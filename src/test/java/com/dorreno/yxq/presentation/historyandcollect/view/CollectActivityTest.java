/*
 * Robolectric test for the favourites screen against a test backend as a guest. Favourites are
 * created through the API first, so the screen loads them when it opens. The test reads each tab's
 * titles from its adapter rows, checks the "all" tab and the third tab, checks that a late page
 * answer leaves the list alone, and batch-deletes from the third tab, then confirms on the server
 * that one favourite remains.
 */
package com.dorreno.yxq.presentation.historyandcollect.view;

import static com.dorreno.yxq.presentation.detail.Playback.tapRow;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorreno.yxq.R;
import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.bean.FavoriteCreateBodyBean;
import com.dorreno.yxq.bean.GroupHistoryItemBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.detail.Playback;
import com.dorreno.yxq.presentation.profile.Sessions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    static void favourite(int contentId, String category) {
        FavoriteCreateBodyBean body = new FavoriteCreateBodyBean();
        body.setContentId(contentId);
        body.setCategory(category);
        // Blocks until the server answers, so the favourite exists before the screen asks for its
        // list.
        IHttpClient.getInstance().getApi(YXQApi.class).favoriteCreate(body).blockingFirst();
    }

    static List<String> titles(CollectItemFragment tab) {
        List<String> out = new ArrayList<>();
        for (GroupHistoryItemBean row : tab.adapter.getData()) {
            // Rows of item type 6 are the content rows; other types are skipped.
            if (row.getItemType() == 6) out.add(row.getMessageItem().getContentTitle());
        }
        return out;
    }

    @After
    public void close() {
        Playback.closeAll();
    }

    @Test
    public void favouritesAreListedByCategoryAndBatchDeleteRemovesThem() {
        BackendServer server = TestBackend.start();
        BackendServer.User user = Sessions.guest(server);
        favourite(201, "电视剧");
        favourite(301, "短剧");

        CollectActivity a = Playback.start(CollectActivity.class, new Intent()).get();
        // ViewPager2's fragment adapter tags each page "f" plus its item id, so "f0" is the first
        // tab.
        TestBackend.await(() -> a.binding.homeVp2.getAdapter() != null
                && a.getSupportFragmentManager().findFragmentByTag("f0") != null);
        assertEquals(3, a.binding.homeVp2.getAdapter().getItemCount());
        CollectItemFragment all = (CollectItemFragment) a.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals("全部", all.category);
        TestBackend.await(() -> titles(all).size() == 2);
        // The favourite made later, 301, is listed before 201.
        assertEquals(List.of("总裁的替身新娘", "山海人家"), titles(all));
        // A second page that a refresh has overtaken answers late, and the list stays.
        all.mPresenter.favoritePage(2, all.category);
        TestBackend.waitASecond();
        assertEquals(List.of("总裁的替身新娘", "山海人家"), titles(all));

        // Jumps to the third tab without animation, which adds the fragment tagged "f2".
        a.binding.homeVp2.setCurrentItem(2, false);
        TestBackend.await(() -> a.getSupportFragmentManager().findFragmentByTag("f2") != null);
        CollectItemFragment shortDramas = (CollectItemFragment) a.getSupportFragmentManager().findFragmentByTag("f2");
        TestBackend.await(() -> titles(shortDramas).equals(List.of("总裁的替身新娘")));

        a.binding.tvEdit.performClick();
        // In edit mode a row tap marks the row for deletion rather than opening it.
        tapRow(shortDramas.binding.rvSearchItem, 0);
        shortDramas.binding.tvCheckDel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        // Waits for the list to empty and for the edit label to go back to 编辑.
        TestBackend.await(() -> titles(shortDramas).isEmpty() && a.binding.tvEdit.getText().equals("编辑"));
        synchronized (server) {
            // Only title 201 is left among this user's favourites on the server.
            assertEquals(1, server.favorites.stream().filter(f -> f.userId == user.id).count());
        }
    }
}
