/*
 * Robolectric tests of SearchActivity against BackendServer, each using a freshly built activity.
 * They search by typed text, by the rotating hint and by a guess tag, then page both the results
 * and the list below them to their ends. Rows are read from the adapter by item type: type 0 holds
 * results, type 1 is the "加载更多" row, and type 3 is the header that ends a search.
 */
package com.dorreno.yxq.presentation.search.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.GroupSearchItemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity activity;

    @Before
    public void setUp() {
        TestBackend.start();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /**
     * Returns the result rows only, in the order they are shown.
     */
    private List<String> resultTitles() {
        return activity.adapter.getData().stream().filter(r -> r.getItemType() == 0)
                .map(r -> r.getContentModel().getTitle()).collect(Collectors.toList());
    }

    /** Waits for a search to finish: its "搜过的人都在看" header comes last. */
    private void awaitResults() {
        TestBackend.await(() -> activity.adapter.getData().stream().anyMatch(r -> r.getItemType() == 3));
    }

    /**
     * Returns the index of the first row of the given type, or -1 when there is none.
     */
    private int rowOfType(int type) {
        List<GroupSearchItemBean> rows = activity.adapter.getData();
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).getItemType() == type) return i;
        return -1;
    }

    @Test
    public void searchingAWordListsTheMatchingTitles() {
        // BackendServer.search trims the keyword, so the padding does not change the hits.
        activity.binding.etSearch.setText(" 侦探 ");
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitResults();
        assertEquals(View.GONE, activity.binding.fraContainer.getVisibility());
        // The server puts hits whose title contains the word ahead of those matching only actors,
        // directors or description, and each group is ordered by rating. Both expected titles
        // contain the word, so they come first, in rating order.
        assertEquals(List.of("猫咪侦探社", "夜雨侦探"), resultTitles());
        assertEquals(2, rowOfType(1)); // "加载更多" right below the results
        assertTrue(activity.adapter.getData().stream().anyMatch(r -> r.getItemType() == 2));
    }

    @Test
    public void anEmptyBoxSearchesTheHint() {
        // The search home rotates hot titles through the hint.
        TestBackend.await(() -> !"搜索片名".contentEquals(activity.binding.etSearch.getHint()));
        String hint = activity.binding.etSearch.getHint().toString();
        // Clicking search with an empty box is expected to use the hint as the keyword and to
        // write it into the box.
        activity.binding.tvSearch.performClick();
        awaitResults();
        assertEquals(hint, activity.binding.etSearch.getText().toString());
        // The hint is a catalogue title, and the server ranks title matches first, so here it is
        // expected at the top of the results.
        assertEquals(hint, resultTitles().get(0));
    }

    @Test
    public void aGuessTagSearchesItsTitle() {
        // The search home is taken as fragment 0 of the activity's fragment manager.
        SearchFragment home = (SearchFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestBackend.await(() -> home.searchTagAdapterGuess != null);
        String title = home.searchTagAdapterGuess.getData().get(0).getTitle();
        // This clicks guess item 0 directly, with a null view.
        home.searchTagAdapterGuess.getOnItemClickListener().onItemClick(home.searchTagAdapterGuess, null, 0);
        awaitResults();
        assertEquals(title, activity.binding.etSearch.getText().toString());
        assertTrue(resultTitles().contains(title));
    }

    @Test
    public void theEndOfBothListsSaysThereIsNoMore() {
        activity.binding.etSearch.setText("侦探");
        activity.binding.tvSearch.performClick();
        awaitResults();
        // "加载更多": the second page of results is empty.
        activity.adapter.getOnItemClickListener().onItemClick(activity.adapter, null, rowOfType(1));
        // Two different toasts show which list ran out: "没有更多了" for the results and "没有更多数据了" for
        // the list below. Because the texts differ, the later wait cannot be met by this toast.
        TestBackend.await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("猫咪侦探社", "夜雨侦探"), resultTitles());
        // Pulling up pages "搜过的人都在看": its second page is empty too.
        int rows = activity.adapter.getData().size();
        activity.binding.refreshLayout.autoLoadMore();
        TestBackend.await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // The empty page clears isHasMore and adds no rows.
        assertFalse(activity.isHasMore);
        assertEquals(rows, activity.adapter.getData().size());
    }
}
