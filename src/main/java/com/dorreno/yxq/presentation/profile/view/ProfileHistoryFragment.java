/*
 * Builds a tabbed ViewPager2 page whose tabs depend on the type argument: 0 shows two history
 * categories with a link to the full history screen, 1 shows two detail tabs, and 2 splits an
 * episode list into pages of 24. onCreate copies the arguments into fields. onCreateView then
 * fills three parallel lists (titles, fragment classes and per-page bundles), which
 * DemoCollectionAdapter2 and the top MagicIndicator navigator both read. For types 1 and 2, each
 * page change re-measures the visible page, resizes the pager and notifies a parent DetailDialog.
 * For type 0, switching pages after the first selection loads a full-screen ad, and onDestroy
 * releases that ad's listener.
 */
package com.dorreno.yxq.presentation.profile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.base.BaseFragment;
import com.dorreno.yxq.base.EmptyPresenter;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.EpisodesItemBean;
import com.dorreno.yxq.databinding.FragmentProfileHistoryBinding;
import com.dorreno.yxq.presentation.detail.view.DetailItemFragment;
import com.dorreno.yxq.presentation.detail.view.DetailItemFragment2;
import com.dorreno.yxq.presentation.detail.view.DetailItemFragment3;
import com.dorreno.yxq.presentation.historyandcollect.view.HistoryActivity;
import com.dorreno.yxq.view.adapter.DemoCollectionAdapter2;
import com.dorreno.yxq.view.adapter.TopCommonNavigatorAdapter3;
import com.dorreno.yxq.view.dialog.DetailDialog;
import com.dorreno.yxq.view.widget.ViewPager2Helper;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Slf4j
public class ProfileHistoryFragment extends BaseFragment<EmptyPresenter> implements View.OnClickListener {

    public FragmentProfileHistoryBinding binding;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_LIST_EPISODES_ITEAM_BEAN = "listEpisodesItemBean";
    public static final String KEY_SELECTED_EPISODEID = "selectEpisodeID";

    public String mTitle;
    /**
     * Layout mode read from KEY_TYPE: 0, 1 or 2; any other value leaves the page lists empty.
     */
    public int type = 0;
    /**
     * Page to open in type 1; only the value 1 is acted on, by switching to the second tab in
     * showRight.
     */
    public int selectNum;
    public int contentID;
    public List<EpisodesItemBean> listEpisodesItemBean;
    public int selectedEpisodeID = 0;
    public ArrayList<String> titleList = new ArrayList<>();
    /**
     * Page fragment classes, not instances; null until initTitleAndFragments allocates it, and set
     * back to null in onDestroy.
     */
    public ArrayList<Class> fragments;

    public ArrayList<Bundle> bundleArrayList = new ArrayList<>();

    public static ProfileHistoryFragment newInstance(String title) {
        ProfileHistoryFragment fragment = new ProfileHistoryFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes KEY_TYPE into the caller's own bundle and uses that bundle as the arguments, so the
     * caller sees the added key; in type 1 this same bundle is also handed to both pages.
     */
    public static ProfileHistoryFragment newInstance(int position, Bundle arguments) {
        ProfileHistoryFragment fragment = new ProfileHistoryFragment();
        arguments.putInt(KEY_TYPE, position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys absent from the arguments give 0 for ints and null for the title and the episode
        // list; with no arguments at all, the field defaults stay.
        if (getArguments() != null) {
            mTitle = getArguments().getString(KEY_TITLE);
            type = getArguments().getInt(KEY_TYPE);
            selectNum = getArguments().getInt("selectNum");
            contentID = getArguments().getInt("contentID");
            listEpisodesItemBean = (List<EpisodesItemBean>) getArguments().getSerializable(KEY_LIST_EPISODES_ITEAM_BEAN);
            selectedEpisodeID = getArguments().getInt(KEY_SELECTED_EPISODEID);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileHistoryBinding.inflate(inflater, container, false);
        // Runs after inflate because every type configures homeVp2, and before
        // setTabLayoutViewPager because the adapter and navigator are built from these lists.
        initTitleAndFragments(type);
        // Reset so that the first onPageSelected after this view is built only sets hasLoad and
        // does not load an ad.
        hasLoad = false;
        setTabLayoutViewPager();
        // Runs after the adapter is set, so setCurrentItem(1) in type 1 has a page to move to.
        showRight(type);
        binding.tvAll.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Shows the "all" link and its icon only for type 0; type 1 also opens the second tab when
     * selectNum is 1.
     */
    public final void showRight(int type) {
        if (type == 0) {
            binding.tvAll.setVisibility(View.VISIBLE);
            binding.imageView3.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            binding.tvAll.setVisibility(View.GONE);
            binding.imageView3.setVisibility(View.GONE);
            if (selectNum == 1) {
                binding.homeVp2.setCurrentItem(1);
            }
        } else if (type == 2) {
            binding.tvAll.setVisibility(View.GONE);
            binding.imageView3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The lists stay parallel: index i in titleList, fragments and bundleArrayList all describe
     * page i. This method clears them first and then appends.
     */
    public final void initTitleAndFragments(int type) {
        titleList.clear();
        bundleArrayList.clear();
        if (fragments != null) {
            fragments.clear();
        }
        if (type == 0) {
            if (fragments == null) {
                this.fragments = new ArrayList<>();
            }
            // Type 0 pages change only through the tab indicator, not by swiping.
            binding.homeVp2.setUserInputEnabled(false);
            String type1 = "影视";
            titleList.add(type1);
            String type2 = "短剧";
            titleList.add(type2);
            // Both categories reuse one fragment class and differ only in the "category" string in
            // their bundle.
            fragments.add(ProfileHistoryContentFragment.class);
            fragments.add(ProfileHistoryContentFragment.class);
            Bundle bundle1 = new Bundle();
            bundle1.putString("category", type1);
            bundleArrayList.add(bundle1);

            Bundle bundle2 = new Bundle();
            bundle2.putString("category", type2);
            bundleArrayList.add(bundle2);

        } else if (type == 1) {

            log.error("ProfileHIdtoryFragment type1 currentEpisodeID:" + selectedEpisodeID);
            if (fragments == null) {
                this.fragments = new ArrayList<>();
            }
            binding.homeVp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            titleList.add("简介");
            titleList.add("剧集");
            fragments.add(DetailItemFragment.class);
            fragments.add(DetailItemFragment2.class);
            // Both detail tabs receive this fragment's own arguments bundle unchanged.
            bundleArrayList.add(getArguments());
            bundleArrayList.add(getArguments());
        } else if (type == 2) {
            log.error("ProfileHIdtoryFragment type2 currentEpisodeID:" + selectedEpisodeID);
            // A missing or empty episode list returns before any page is added.
            if (listEpisodesItemBean == null) {
                return;
            }
            if (listEpisodesItemBean.size() <= 0) {
                return;
            }
            int totalEpisodes = listEpisodesItemBean.size();
            if (fragments == null) {
                this.fragments = new ArrayList<>();
            }

            binding.homeVp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

            // one page per 24 episodes
            int groupCount = (totalEpisodes + 23) / 24;
            for (int i = 0; i < groupCount; i++) {
                int startIdx = i * 24;
                int endIdx = startIdx + 24;
                // Clamps the last page so subList never reads past the end of the list.
                if (endIdx > totalEpisodes) {
                    endIdx = totalEpisodes;
                }
                titleList.add((startIdx + 1) + "-" + endIdx);
                fragments.add(DetailItemFragment3.class);
                List<EpisodesItemBean> subList = listEpisodesItemBean.subList(startIdx, endIdx);
                // Copied into an ArrayList, which putSerializable accepts, so each page holds its
                // own list rather than a view over the full one.
                ArrayList<EpisodesItemBean> arrayList = new ArrayList<>(subList);

                log.error("profuleFragment currentEpisodeID" + selectedEpisodeID);
                Bundle b = new Bundle();
                b.putSerializable("listEpisodes", arrayList);
                // Every page gets the same selected episode id, autoboxed to Integer.
                b.putSerializable("episodes_id", selectedEpisodeID);
                bundleArrayList.add(b);
            }

        }

    }

    @Override
    public void onDestroyView() {
        binding.homeVp2.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Releases the pager adapter, the page class list and, if an ad was loaded, its mediation
        // manager, then cancels pending presenter requests before the base teardown.
        binding.homeVp2.setAdapter(null);
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        if (myFullScreenVideoAdListener != null && myFullScreenVideoAdListener.getmTTFullScreenVideoAd() != null && myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager() != null) {
            myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager().destroy();
        }
        mPresenter.cancelAllRequest();
        super.onDestroy();
    }

    @Override
    public EmptyPresenter getmPresenterInstance() {
        return new EmptyPresenter();
    }

    public void reponseError(String msg) {
        myToast(msg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_all) {
            // Opens HistoryActivity with no extras.
            HistoryActivity.newInstance(requireContext(), new Bundle());
        }
    }


    /**
     * Sizes the pager to the current page's content: the page is measured at the pager's exact
     * width with unbounded height, and that height is written into the pager's layout params.
     */
    public final void updateViewPager2Height() {
        // FragmentStateAdapter tags each page fragment with "f" plus its item id, so this finds
        // the current page while item ids equal positions.
        Fragment f = getChildFragmentManager().findFragmentByTag(("f") + binding.homeVp2.getCurrentItem());
        if (f != null && f.isAdded()) {
            View v = f.getView();
            // A page whose view is not yet created is skipped.
            if (v == null) {
                return;
            }
            v.measure(View.MeasureSpec.makeMeasureSpec(binding.homeVp2.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int h = v.getMeasuredHeight();
            ViewGroup.LayoutParams lp = binding.homeVp2.getLayoutParams();
            lp.height = h;
            binding.homeVp2.setLayoutParams(lp);
            refreshParentDialog();
        }
    }

    // 通知父 Dialog 刷新高度
    public final void refreshParentDialog() {
        if (!isAdded()) return;

        // Does nothing unless this fragment is a child of a DetailDialog whose dialog is currently
        // showing.
        Fragment parent = getParentFragment();
        if (parent instanceof DetailDialog) {
            DetailDialog detailDialog = (DetailDialog) parent;
            if (detailDialog != null && detailDialog.getDialog() != null && detailDialog.getDialog().isShowing()) {
                detailDialog.refreshDialogHeight();
            }
        }
    }

    private void setTabLayoutViewPager() {
        // Built from the three lists filled by initTitleAndFragments, with one page per class
        // entry.
        DemoCollectionAdapter2 pagerAdapter = new DemoCollectionAdapter2(this, fragments, bundleArrayList);
        binding.homeVp2.setAdapter(pagerAdapter);

        binding.homeVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                log.error("profileHistory onPageScrolled");
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onPageSelected(int position) {
                log.error("profileHistory onPageSelected");
                super.onPageSelected(position);
                // Posted so the new page is measured after the pager has laid it out.
                if (type == 1 || type == 2) {
                    binding.homeVp2.post(() -> updateViewPager2Height());
                }
                context.getClass();
                String key = "amy    " + position;
                // On type 0, each page switch after the first selection loads a full-screen ad,
                // but only when the "my_content_mode_switch_popup" position is configured; each
                // load replaces the previous listener.
                if (type == 0 && hasLoad) {
                    AdPositionBean adPositionBean = MyApplication.getApplication().positionMap.get("my_content_mode_switch_popup");
                    if (adPositionBean != null) {
                        myFullScreenVideoAdListener = new MyFullScreenVideoAdListener(requireActivity());
                        TTAdManagerHolder.loadAdWithType(requireActivity(), adPositionBean, myFullScreenVideoAdListener);
                    }
                }
                hasLoad = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                log.error("profileHistory onPageScrollStateChanged");
                super.onPageScrollStateChanged(state);
            }
        });
        // Keeps up to two pages on each side alive, so in types 0 and 1, which have two pages,
        // both stay created.
        binding.homeVp2.setOffscreenPageLimit(2);

        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setAdjustMode(false);
        // Tab labels come from titleList, so that list must already be filled.
        commonNavigator.setAdapter(new TopCommonNavigatorAdapter3(requireContext(), titleList, binding.homeVp2, 1));
        binding.magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        ViewPager2Helper.bind(binding.magicIndicator, binding.homeVp2);
    }

    /**
     * False until the first page selection after onCreateView; it gates the type 0 ad.
     */
    public boolean hasLoad = false;

    /**
     * Listener for the most recent ad load; onDestroy uses it to release that ad.
     */
    public MyFullScreenVideoAdListener myFullScreenVideoAdListener;
}
