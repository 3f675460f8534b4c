/*
 * Robolectric test for the filter tab of MainActivity3, run against a test backend without a
 * login. It reads the grid's titles out of the adapter's three-card rows and compares them as sets
 * with the server's catalogue, unfiltered and filtered by genre. It then checks that the fixed
 * first tag resets the filter and that a late answer for an old genre page does not overwrite the
 * reset grid.
 */
package com.dorreno.yxq.presentation.filter.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorreno.yxq.MainActivity3;
import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.TagBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FilterMainFragmentTest {

    private static Set<String> grid(FilterMainFragment f) {
        // Only rows of item type 2 hold cards; each has three slots, and nulls are dropped because
        // a last row can be partly empty.
        return f.adapter.getData().stream().filter(r -> r.getItemType() == 2)
                .flatMap(r -> Arrays.asList(r.getContentModel3().getContentModel1(), r.getContentModel3().getContentModel2(),
                        r.getContentModel3().getContentModel3()).stream())
                .filter(Objects::nonNull).map(ContentModel::getTitle).collect(Collectors.toSet());
    }

    @Test
    public void aTagNarrowsTheGridAndTheFixedTagResetsIt() {
        BackendServer server = TestBackend.start();
        MainActivity3 activity = Robolectric.buildActivity(MainActivity3.class,
                new Intent().putExtra("page", MainActivity3.TAB_FILTER)).setup().get();
        // The tab is taken from the activity's tab list, so the activity has to be set up on
        // TAB_FILTER first.
        FilterMainFragment f = (FilterMainFragment) activity.tabs.get(MainActivity3.TAB_FILTER);
        Set<String> all = server.titles.stream().map(t -> t.title).collect(Collectors.toSet());
        // The adapter is created later than the fragment, so it is null-checked inside the wait.
        TestBackend.await(() -> f.adapter != null && grid(f).equals(all));
        assertEquals("全部", f.binding.tvType1.getText().toString());

        // Genre 悬疑 in the second row.
        BaseQuickAdapter<?, ?> genres = (BaseQuickAdapter<?, ?>) f.binding.rvType1.getAdapter();
        List<?> tags = genres.getData();
        int mystery = 0;
        while (!"悬疑".equals(((TagBean) tags.get(mystery)).getTag().getValue())) mystery++;
        // The click listener is called directly with a null view, as the adapter passes it its own
        // position.
        genres.getOnItemClickListener().onItemClick(genres, null, mystery);
        Set<String> mysteries = server.titles.stream().filter(t -> t.genres.contains("悬疑")).map(t -> t.title).collect(Collectors.toSet());
        TestBackend.await(() -> grid(f).equals(mysteries));

        // The fixed first tag (全部) takes the row back.
        f.binding.tvType1.performClick();
        TestBackend.await(() -> grid(f).equals(all));

        // The 悬疑 page, as sent before the reset, answers only now.
        f.mPresenter.filterAlsoWatch(1, f.category, "悬疑", f.years, f.regions);
        TestBackend.waitASecond();
        assertEquals(all, grid(f));
    }
}
