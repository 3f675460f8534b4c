/*
 * Builds a bottom bar of four tabs, each a TextView in binding.llTabs paired by index with a
 * fragment in tabs, and shows one fragment at a time. initData adds every tab, then selects the
 * one named by the "page" extra. addTab reuses a fragment already held by the fragment manager
 * under the same title tag, so a recreated activity does not stack a second copy. selectTab hides
 * the current fragment, shows the chosen one and recolours the labels; it needs the addTab calls
 * done first because it checks the index against tabs.size(). Event bus messages either hand
 * playback data to the presenter or switch to the ranking tab.
 */
package com.dorreno.yxq;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorreno.yxq.base.BaseNormalActivity;
import com.dorreno.yxq.databinding.ActivityMain3Binding;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.filter.view.FilterMainFragment;
import com.dorreno.yxq.presentation.historyandcollect.view.HistoryActivity;
import com.dorreno.yxq.presentation.home.presenter.MainPresenter;
import com.dorreno.yxq.presentation.home.view.HomeMainFragment;
import com.dorreno.yxq.presentation.profile.view.ProfileFragment;
import com.dorreno.yxq.presentation.rank.view.RankingMainFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a bottom bar of tabs (home, ranking, filter, profile); the "page" extra picks
 * the first one. It reports playback progress that the players post.
 */
public class MainActivity3 extends BaseNormalActivity<MainPresenter> {
    /**
     * These indices match the order of the addTab calls in initData, and the "page" extra and
     * selectTab use them.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_RANKING = 1;
    public static final int TAB_FILTER = 2;
    public static final int TAB_PROFILE = 3;

    public ActivityMain3Binding binding;
    /**
     * tabs and tabViews run in parallel: index i of each belongs to the same tab, which onClick
     * relies on through indexOf.
     */
    public final List<Fragment> tabs = new ArrayList<>();
    public final List<TextView> tabViews = new ArrayList<>();
    /**
     * -1 means no tab is shown yet, so the first selectTab has nothing to hide.
     */
    public int currentTab = -1;

    @Override
    public View getLayoutID() {
        binding = ActivityMain3Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public MainPresenter getmPresenterInstance() {
        return new MainPresenter();
    }

    @Override
    public void initData() {
        addTab("首页", HomeMainFragment.newInstance());
        addTab("榜单", RankingMainFragment.newInstance("", "", 0));
        addTab("筛选", FilterMainFragment.newInstance());
        addTab("我的", ProfileFragment.newInstance());

        // An out-of-range extra such as 7 is dropped by selectTab's bounds check, so every
        // fragment stays hidden and currentTab stays -1.
        selectTab(getIntent().getIntExtra("page", TAB_HOME));
    }

    public void addTab(String title, Fragment fragment) {
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(this);
        // Width 0 with weight 1 splits the bar evenly, a quarter each for the four tabs.
        binding.llTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tabViews.add(tab);
        // The title doubles as the fragment tag; after recreation the manager still holds the old
        // fragment, and it replaces the newly made one, which is then never added.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(title);
        if (restored != null) fragment = restored;
        tabs.add(fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (restored == null) transaction.add(R.id.fl_container, fragment, title);
        // Every tab starts hidden, and commitNow applies this at once so selectTab can show one
        // straight after.
        transaction.hide(fragment).commitNow();
    }

    public void selectTab(int index) {
        // Re-selecting the shown tab does nothing, as does -1, which indexOf returns for a view
        // that is not a tab.
        if (index < 0 || index >= tabs.size() || index == currentTab) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hide and show go in one transaction, so only the chosen fragment is visible once it
        // commits.
        if (currentTab >= 0) transaction.hide(tabs.get(currentTab));
        transaction.show(tabs.get(index)).commitNow();
        currentTab = index;
        for (int i = 0; i < tabViews.size(); i++) {
            // The chosen label gets color_F47044 and every other label gets color_666666.
            tabViews.get(i).setTextColor(ContextCompat.getColor(this, i == index ? R.color.color_F47044 : R.color.color_666666));
        }
    }

    /**
     * From the home tab: 1 opens the watch history, 2 the filter tab.
     */
    public void getAD(int type) {
        if (type == 1) {
            HistoryActivity.newInstance(this, new Bundle());
        } else if (type == 2) {
            selectTab(TAB_FILTER);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        if (RefreshEvent.msg_20014.equals(event.msg)) {
            // msg_20014 carries a playback body, which the presenter reports.
            mPresenter.playbackSessionReport(event.getSourchWitchBody());
        } else if (RefreshEvent.msg_20018.equals(event.msg)) {
            selectTab(TAB_RANKING);
        }
    }

    @Override
    public void onClick(View view) {
        // indexOf maps the clicked label back to its tab index.
        selectTab(tabViews.indexOf(view));
    }

    @Override
    public void reponseError(String error) {
        myToast(error);
    }

    @Override
    public void destroy() {
    }
}
