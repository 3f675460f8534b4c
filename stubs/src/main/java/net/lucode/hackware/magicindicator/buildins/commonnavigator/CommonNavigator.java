// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
// (MagicIndicator, not served here).
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the adapter's title views. In adjust mode the titles share the width equally; otherwise
 * each keeps its own width and the row scrolls sideways, following the selected title. Title views
 * are built when the navigator is set on a MagicIndicator.
 */
public class CommonNavigator extends FrameLayout {

    private static final int SCROLL_STATE_IDLE = 0;

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    /** Per title: TRUE selected, FALSE deselected, null not told yet. */
    private final List<Boolean> selectedStates = new ArrayList<>();
    private int selectedIndex;
    private float lastScrollPosition;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    /** The row holding the title views; null until the navigator is set on a MagicIndicator. */
    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    /** Called by MagicIndicator.setNavigator: builds the row of titles from the adapter. */
    public void onAttachToMagicIndicator() {
        removeAllViews();
        titles.clear();
        selectedStates.clear();
        selectedIndex = 0;
        lastScrollPosition = 0;
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setGravity(Gravity.CENTER_VERTICAL);
        if (adjustMode) {
            scrollView = null;
            addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, params);
            titles.add(title);
            selectedStates.add(null);
        }
    }

    /**
     * Between pages position and position + 1: the page being moved away from is left and the
     * other entered. leftToRight is true when the pager moves back towards the lower page.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.size();
        float scrollPosition = position + positionOffset;
        boolean leftToRight = scrollPosition < lastScrollPosition;
        lastScrollPosition = scrollPosition;
        if (positionOffset == 0f || position < 0 || position + 1 >= count) {
            return;
        }
        if (leftToRight) {
            titles.get(position).onEnter(position, count, 1f - positionOffset, true);
            titles.get(position + 1).onLeave(position + 1, count, 1f - positionOffset, true);
        } else {
            titles.get(position).onLeave(position, count, positionOffset, false);
            titles.get(position + 1).onEnter(position + 1, count, positionOffset, false);
        }
    }

    /** Selects this title, deselects the others, and scrolls the row to show it. */
    public void onPageSelected(int position) {
        int count = titles.size();
        if (position < 0 || position >= count) {
            return;
        }
        selectedIndex = position;
        for (int i = 0; i < count; i++) {
            if (i != position && !Boolean.FALSE.equals(selectedStates.get(i))) {
                selectedStates.set(i, Boolean.FALSE);
                titles.get(i).onDeselected(i, count);
            }
        }
        if (!Boolean.TRUE.equals(selectedStates.get(position))) {
            selectedStates.set(position, Boolean.TRUE);
            titles.get(position).onSelected(position, count);
        }
        if (scrollView != null) {
            final View selected = titleContainer.getChildAt(position);
            final HorizontalScrollView row = scrollView;
            row.post(() -> row.smoothScrollTo(
                    Math.max(0, selected.getLeft() - (row.getWidth() - selected.getWidth()) / 2), 0));
        }
    }

    /** When the pager comes to rest, the scroll position is the selected page. */
    public void onPageScrollStateChanged(int state) {
        if (state == SCROLL_STATE_IDLE) {
            lastScrollPosition = selectedIndex;
        }
    }
}
