/*
 * Robolectric tests that open MainActivity3 on its ranking tab against BackendServer and compare
 * the titles the fragment shows with the catalogue sorted the way the server sorts each board. The
 * first test switches boards through the chip list and then pages the second board to its end. The
 * second test sends a reply for the former board after the switch and checks that the new list
 * survives it. Expected orders are built from server.titles, so the tests hold for whatever
 * catalogue the server loads.
 */
package com.dorreno.yxq.presentation.rank.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorreno.yxq.MainActivity3;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.TagBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RankingMainFragmentTest {

    /**
     * Only type-3 rows carry titles here. The type-1 row the first test expects at index 0, and
     * any other rows, are skipped, so ad rows never shift the comparison.
     */
    private static List<String> titles(RankingMainFragment f) {
        return f.adapter.getData().stream().filter(r -> r.getItemType() == 3)
                .map(r -> r.getContentModel().getTitle()).collect(Collectors.toList());
    }

    /**
     * Stream.sorted is stable on this ordered stream, and so is the List.sort in
     * BackendServer.sorted. Titles with equal views or ratings therefore keep catalogue order on
     * both sides, and ties cannot make the expectation differ from the server's order.
     */
    private static List<String> ranked(BackendServer server, Comparator<BackendServer.Title> order, int count) {
        return server.titles.stream().sorted(order).limit(count).map(t -> t.title).collect(Collectors.toList());
    }

    @Test
    public void rankingSwitchesCategoryAndPagesToTheEnd() {
        BackendServer server = TestBackend.start();
        MyApplication app = MyApplication.getApplication();
        // The ad positions are filled from the same config that the server's launch call serves,
        // before the activity is built.
        for (JsonElement e : server.config.getAsJsonArray("adPositions")) {
            AdPositionBean position = new Gson().fromJson(e, AdPositionBean.class);
            app.positionMap.put(position.getPosition(), position);
        }
        MainActivity3 activity = Robolectric.buildActivity(MainActivity3.class,
                new Intent().putExtra("page", MainActivity3.TAB_RANKING)).setup().get();
        RankingMainFragment f = (RankingMainFragment) activity.tabs.get(MainActivity3.TAB_RANKING);

        // The default board (热播榜) first, six titles by views, an ad row before every three.
        List<String> byViews = ranked(server, Comparator.comparingInt(t -> -t.views), 6);
        TestBackend.await(() -> titles(f).equals(byViews));
        assertEquals(1, f.adapter.getData().get(0).getItemType());

        // Chip 高分榜 replaces the list.
        BaseQuickAdapter<?, ?> chips = (BaseQuickAdapter<?, ?>) f.binding.rvType0.getAdapter();
        // This calls the chip adapter's listener directly with a null view at index 1.
        // BackendServer.rankingCategories lists its config rankings in order, so index 1 is the
        // second board.
        chips.getOnItemClickListener().onItemClick(chips, null, 1);
        // This is the whole catalogue in rating order, because this board is expected to span
        // every title; its first six titles make up the first page.
        List<String> byRating = ranked(server, Comparator.comparingDouble(t -> -t.rating), server.titles.size());
        TestBackend.await(() -> titles(f).equals(byRating.subList(0, 6)));

        // Loading more appends page after page; the one after the last is empty.
        while (titles(f).size() < byRating.size()) {
            // The row count before each load is captured so that the next wait needs strictly more
            // rows; a load that adds nothing would never satisfy it.
            int shown = titles(f).size();
            // The boolean result of autoLoadMore is the condition handed to await.
            TestBackend.await(() -> f.binding.refreshLayout.autoLoadMore());
            TestBackend.await(() -> titles(f).size() > shown);
        }
        assertEquals(byRating, titles(f));
        // BackendServer's page() returns an empty list once (pageNo - 1) * pageSize reaches the
        // list size, and the app turns that empty page into the toast checked below.
        TestBackend.await(() -> f.binding.refreshLayout.autoLoadMore());
        TestBackend.await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(byRating, titles(f));
    }

    @Test
    public void aLatePageOfTheFormerBoardLeavesTheNewListAlone() {
        BackendServer server = TestBackend.start();
        // No ad positions are configured here, so the ad rows stay empty.
        MainActivity3 activity = Robolectric.buildActivity(MainActivity3.class,
                new Intent().putExtra("page", MainActivity3.TAB_RANKING)).setup().get();
        RankingMainFragment f = (RankingMainFragment) activity.tabs.get(MainActivity3.TAB_RANKING);
        // Waiting for the default board first makes sure its own first page has arrived before the
        // switch.
        TestBackend.await(() -> titles(f).equals(ranked(server, Comparator.comparingInt(t -> -t.views), 6)));
        BaseQuickAdapter<?, ?> chips = (BaseQuickAdapter<?, ?>) f.binding.rvType0.getAdapter();
        // This is the code of chip 0, the board shown before the switch.
        String former = ((TagBean) chips.getData().get(0)).getRankingCategoryBean().getCode();
        chips.getOnItemClickListener().onItemClick(chips, null, 1);
        List<String> byRating = ranked(server, Comparator.comparingDouble(t -> -t.rating), 6);
        TestBackend.await(() -> titles(f).equals(byRating));

        // The former board's first page, as sent before the switch, answers only now.
        f.mPresenter.rankingPage(former, 1);
        TestBackend.waitASecond();
        assertEquals(byRating, titles(f));
    }
}
