/*
 * Robolectric tests for the home tab of MainActivity3 against a test backend, with the ad
 * positions and ad app id loaded from the server's launch config before the activity is built.
 * Most tests wait for the first category's page ("推荐") to have feed rows, then compare titles read
 * from its adapter rows with the server's catalogue. They cover card taps that open the
 * short-drama or the detail screen, the ranking section's pager, a section chip and its next-batch
 * button, paging to the end of the feed, a feed with no sections, and the search hint's rotation.
 * Row kinds are told apart by adapter item type numbers, each one read the same way throughout the
 * file.
 */
package com.dorreno.yxq.presentation.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.MainActivity3;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.GroupMainItemBean;
import com.dorreno.yxq.bean.HomeContentBean;
import com.dorreno.yxq.bean.SearchHomeBean;
import com.dorreno.yxq.bean.TabsBean;
import com.dorreno.yxq.presentation.detail.view.DetailActivity;
import com.dorreno.yxq.presentation.detail.view.TiktokVideoActivity;
import com.dorreno.yxq.presentation.search.view.SearchActivity;
import com.dorreno.yxq.view.widget.GalleryImage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeMainFragmentTest {
    private BackendServer server;
    private MainActivity3 activity;
    private HomeMainFragment home;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // The ad positions and the ad app id as the launch config hands them over.
        MyApplication app = MyApplication.getApplication();
        // Every entry of "adPositions" is keyed in the map by its own position name.
        for (JsonElement e : server.config.getAsJsonArray("adPositions")) {
            AdPositionBean position = new Gson().fromJson(e, AdPositionBean.class);
            app.positionMap.put(position.getPosition(), position);
        }
        // The ad SDK is set up before the activity is built, so the home screen already has it
        // when it starts.
        app.initMediationAdSdk(app, server.config.get("csjAdSdkAppId").getAsString());
        activity = Robolectric.buildActivity(MainActivity3.class, new Intent().putExtra("page", 0)).setup().get();
        home = (HomeMainFragment) activity.tabs.get(MainActivity3.TAB_HOME);
    }

    /** The first category's page once its feed is in. */
    private HomeTabItemFragment firstPage() {
        // A one-element array, because the lambda below can only write to an effectively final
        // holder.
        HomeTabItemFragment[] page = new HomeTabItemFragment[1];
        TestBackend.await(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof HomeTabItemFragment && "推荐".equals(((HomeTabItemFragment) f).categoriesBean.getName())) {
                    page[0] = (HomeTabItemFragment) f;
                }
            }
            // Returns the page only once its adapter holds rows, not just when the fragment
            // exists.
            return page[0] != null && page[0].adapter.getData().size() > 0;
        });
        return page[0];
    }

    private static Set<String> titles(List<ContentModel> models) {
        // Null slots from partly filled rows are dropped before the titles are collected.
        return models.stream().filter(m -> m != null).map(ContentModel::getTitle).collect(Collectors.toSet());
    }

    /** Titles of the 3-up (type 4) or 2-up (type 7) rows. */
    private static Set<String> titlesOfRows(HomeTabItemFragment page, int type) {
        List<ContentModel> models = new ArrayList<>();
        for (GroupMainItemBean row : page.adapter.getData()) {
            // Type 4 rows have three cards and type 7 rows two; other rows and types are ignored.
            if (row.getItemType() == type && type == 4) {
                models.addAll(Arrays.asList(row.getContentModel3().getContentModel1(), row.getContentModel3().getContentModel2(), row.getContentModel3().getContentModel3()));
            } else if (row.getItemType() == type && type == 7) {
                models.addAll(Arrays.asList(row.getContentModel2().getContentModel1(), row.getContentModel2().getContentModel2()));
            }
        }
        return titles(models);
    }

    private Set<String> catalogueTitles(java.util.function.Predicate<BackendServer.Title> filter) {
        return server.titles.stream().filter(filter).map(t -> t.title).collect(Collectors.toSet());
    }

    /** Binds the feed row at this position the way the list does, and taps the card in that slot. */
    private Intent tapCard(HomeTabItemFragment page, int position, int slot) {
        // Creates and binds a holder by hand, so the card can be tapped even when its row is not
        // laid out on screen.
        BaseViewHolder holder = page.adapter.createViewHolder(page.binding.rvSearchItem, page.adapter.getItemViewType(position));
        page.adapter.bindViewHolder(holder, position);
        // The slot picks item1, item2 or item3, so slot 0 is the first card of the row.
        holder.itemView.findViewById(new int[] {R.id.item1, R.id.item2, R.id.item3}[slot]).performClick();
        // The shadow records the activity started by the tap, so the intent can be checked.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeTabShowsTheCategoriesAndACatalogueFeedWhoseCardsOpenByCategory() {
        HomeTabItemFragment page = firstPage();
        assertEquals(Arrays.asList("推荐", "电影", "电视剧", "短剧", "综艺", "动漫"), home.tabTitles);
        // "精选推荐" ends the feed with the first twenty titles by rating, in rows of three.
        assertEquals(server.titles.stream().sorted(Comparator.comparingDouble((BackendServer.Title t) -> -t.rating))
                .limit(20).map(t -> t.title).collect(Collectors.toSet()), titlesOfRows(page, 4));

        // The scan keeps the last type 4 row whose first card is a 短剧 and the last one that is
        // not; -1 remains if there is none.
        int shortDrama = -1, other = -1;
        for (int i = 0; i < page.adapter.getData().size(); i++) {
            GroupMainItemBean row = page.adapter.getData().get(i);
            if (row.getItemType() != 4) continue;
            if ("短剧".equals(row.getContentModel3().getContentModel1().getCategory())) shortDrama = i;
            else other = i;
        }
        Intent drama = tapCard(page, shortDrama, 0);
        // A short drama opens TiktokVideoActivity with its id in "content_id"; other cards open
        // DetailActivity.
        assertEquals(TiktokVideoActivity.class.getName(), drama.getComponent().getClassName());
        assertEquals(page.adapter.getData().get(shortDrama).getContentModel3().getContentModel1().getId(), drama.getIntExtra("content_id", 0));
        Intent detail = tapCard(page, other, 0);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(page.adapter.getData().get(other).getContentModel3().getContentModel1().getId(), detail.getIntExtra("content_id", 0));
    }

    @Test
    public void searchBoxOpensSearchAndFilterIconOpensTheFilterTab() {
        home.binding.constraint.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The filter icon switches tabs inside the same activity rather than starting a new one.
        home.binding.ivShaiXue.performClick();
        assertEquals(MainActivity3.TAB_FILTER, activity.currentTab);
    }

    @Test
    public void rankingSectionPagesLoadTheirTabThroughGalleryImage() {
        HomeTabItemFragment page = firstPage();
        ViewPager2[] pager = new ViewPager2[1];
        TestBackend.await(() -> {
            // Row 1 is the ranking section; its pager is looked up only after that row is bound.
            RecyclerView.ViewHolder row = page.binding.rvSearchItem.findViewHolderForAdapterPosition(1);
            pager[0] = row == null ? null : row.itemView.findViewById(R.id.home_vp2);
            return pager[0] != null && pager[0].getAdapter() != null;
        });
        // Moves to tab 1 without animation, which adds the fragment tagged "f1".
        pager[0].setCurrentItem(1, false);
        // Tab 1 ("高分") loads the section's refreshApi sorted by rating, ten titles.
        List<String> byRating = server.titles.stream().sorted(Comparator.comparingDouble((BackendServer.Title t) -> -t.rating))
                .limit(10).map(t -> t.title).collect(Collectors.toList());
        TestBackend.await(() -> {
            // The pager's page fragments are looked up in the activity's fragment manager.
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f1");
            if (f == null || f.getView() == null) return false;
            GalleryImage gallery = ((HomeRankingContentFragment) f).binding.chatImageRv;
            // Compared as lists, so the gallery must hold the top ten by rating in order.
            return gallery.adapter.getData().stream().map(ContentModel::getTitle).collect(Collectors.toList()).equals(byRating);
        });
    }

    @Test
    public void aSectionChipReloadsItsRowsAndAnEmptyNextBatchStartsOver() {
        HomeTabItemFragment page = firstPage();
        // Type 8 is the section header holding the chips; type 9, used below, is the 换一换 row.
        GroupMainItemBean header = page.adapter.getData().stream().filter(r -> r.getItemType() == 8).findFirst().get();
        TabsBean adventure = header.getTabs().stream().filter(t -> "冒险".equals(t.getValue())).findFirst().get();
        header.getListener().onItemClick(adventure);
        Set<String> expected = catalogueTitles(t -> t.genres.contains("冒险"));
        // The type 7 rows must then hold every catalogue title in the 冒险 genre.
        TestBackend.await(() -> titlesOfRows(page, 7).equals(expected));

        // "换一换": the next batch is empty, so the section goes back to its first batch.
        GroupMainItemBean change = page.adapter.getData().stream().filter(r -> r.getItemType() == 9).findFirst().get();
        change.getOnClickListener().onClick(null);
        // The click moves the genre section to page 2 at once; the empty answer then sets it back
        // to 1.
        assertEquals(2, page.mGroupPositionMap.get("genre").getPageNum());
        TestBackend.await(() -> page.mGroupPositionMap.get("genre").getPageNum() == 1);
        TestBackend.await(() -> titlesOfRows(page, 7).equals(expected));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageThenSaysThereIsNoMore() {
        HomeTabItemFragment page = firstPage();
        // A scroll far past any content reaches the end, which asks for the next page.
        page.binding.rvSearchItem.scrollBy(0, 100_000);
        // After that page every catalogue title shows in the type 4 rows.
        TestBackend.await(() -> titlesOfRows(page, 4).equals(catalogueTitles(t -> true)));
        page.binding.rvSearchItem.scrollBy(0, 100_000);
        TestBackend.await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        // The second scroll finds no more pages: the toast is shown and hasMore turns false.
        assertFalse(page.hasMore);
    }

    @Test
    public void aFeedWithNoSectionsStillShowsItsBannerRow() {
        HomeTabItemFragment page = firstPage();
        // The response is passed straight to the page, with no banners and no sections.
        page.getHomeContentResponse(new Gson().fromJson("{\"code\":200,\"data\":{\"bannerList\":[],\"sections\":[]}}", HomeContentBean.class));
        // Just one row, of type 2, must be left after it.
        TestBackend.await(() -> page.adapter.getData().size() == 1 && page.adapter.getData().get(0).getItemType() == 2);
    }

    @Test
    public void aShorterHotListStartsTheSearchHintAtItsFirstTitle() {
        TestBackend.await(() -> home.listRecommend != null && home.listRecommend.size() > 1);
        // Five seconds of looper time let the hint rotate, so currentIndex is no longer 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(home.currentIndex == 0);
        // A one-title list arrives while the index is past 0; the hint has to start again at its
        // first title.
        home.searchHomeResponse(new Gson().fromJson("{\"data\":{\"hotRecommendItems\":[{\"title\":\"独一\"}]}}", SearchHomeBean.class));
        assertEquals("独一", home.binding.textView2.getText().toString());
    }
}
