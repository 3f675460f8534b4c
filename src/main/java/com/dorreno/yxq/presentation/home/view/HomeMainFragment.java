/*
 * Builds the home screen: a tab strip over a ViewPager2 of category pages, and a text view that
 * rotates through hot recommendation titles. onViewCreated fires three requests through
 * HomeMainPresenter, and their replies arrive later on the response callbacks. The categories
 * build the pager and indicator, the hot list starts the rotation, and the suggestions are
 * received but not used. The rotation is a Runnable on a main-looper Handler that reposts itself
 * every 5 seconds; searchHomeResponse and onDestroy both remove it, so at most one chain runs. A
 * tap on the constraint view opens SearchActivity, and two icons ask a hosting MainActivity3 for
 * an ad.
 */
package com.dorreno.yxq.presentation.home.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yxq.MainActivity3;
import com.dorreno.yxq.R;
import com.dorreno.yxq.base.BaseFragment;
import com.dorreno.yxq.bean.CategoriesBean;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.HomeTabCategoriesBean;
import com.dorreno.yxq.bean.SearchHomeBean;
import com.dorreno.yxq.bean.SearchSuggestionBean;
import com.dorreno.yxq.databinding.FragmentHomeMainBinding;
import com.dorreno.yxq.presentation.home.presenter.HomeMainPresenter;
import com.dorreno.yxq.presentation.search.view.SearchActivity;
import com.dorreno.yxq.view.adapter.DemoCollectionAdapter2;
import com.dorreno.yxq.view.adapter.TopCommonNavigatorAdapter2;
import com.dorreno.yxq.view.widget.ViewPager2Helper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeMainFragment extends BaseFragment<HomeMainPresenter> implements View.OnClickListener{

    public static final Logger log = LoggerFactory.getLogger(HomeMainFragment.class);

    public FragmentHomeMainBinding binding;
    /**
     * Index into listRecommend of the title now shown; reset to 0 each time a new list arrives.
     */
    public int currentIndex=0;//当前显示的推荐下标
    public Runnable autoPlayRunnable;
    /**
     * Bound to the main looper, so the rotation Runnable updates views on the UI thread.
     */
    public Handler autoPlayHandler=new Handler(Looper.getMainLooper());
    /**
     * Kept as a field and handed to the navigator adapter, so the adapter shows this same list of
     * titles.
     */
    public ArrayList<String> tabTitles=new ArrayList<>();

    public List<ContentModel> listRecommend;


    public static HomeMainFragment newInstance() {
        return new HomeMainFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeMainBinding.inflate(inflater, container, false);
        binding.constraint.setOnClickListener(this);
        binding.ivHistory.setOnClickListener(this);
        binding.ivShaiXue.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The three calls are independent and their replies may come back in any order; each reply
        // updates only its own part of the screen.
        mPresenter.getHomeCategories();
        mPresenter.searchSuggest("");
        mPresenter.searchHome();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
    
    public boolean isAdLoaded = false;

    //初始化分类标签和ViewPager2
    public final void setTabLayoutViewPager(CategoriesBean bean) {
        // tabTitles is cleared and refilled here, so titles, fragment classes and bundles stay
        // aligned by index.
        tabTitles.clear();
        List<HomeTabCategoriesBean> dataList = bean.getData().getList();
        ArrayList<Class> fragmentClasses = new ArrayList<>();
        ArrayList<Bundle> list = new ArrayList<>();
        for (int a = 0; a < dataList.size(); a++) {
            // Every tab uses HomeTabItemFragment. The tabs differ only by the category bean stored
            // under "HomeTabCategorie" in the Bundle, which is added at the same index as the
            // tab's title and class.
            tabTitles.add(dataList.get(a).getName());
            fragmentClasses.add(HomeTabItemFragment.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("HomeTabCategorie",dataList.get(a));
            list.add(bundle);
        }

        // 创建ViewPager2适配器
        binding.viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        DemoCollectionAdapter2 adapter = new DemoCollectionAdapter2(this,fragmentClasses,list);
        binding.viewPager2.setAdapter(adapter);
        // These overrides only forward to the base implementation and add no behaviour of their
        // own.
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @SuppressLint({"UseCompatLoadingForDrawables"})
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        //MagicIndicator 初始化
        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        // With adjust mode off, the tabs keep their own widths and the strip can scroll, instead
        // of sharing the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new TopCommonNavigatorAdapter2(requireContext(),tabTitles,binding.viewPager2));
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(binding.magicIndicator,binding.viewPager2);
    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void onClick(View view) {

            if (view.getId() == R.id.constraint){
                Intent intent=new Intent(requireContext(), SearchActivity.class);
                startActivity(intent);
            } else if (view.getId() == R.id.iv_history) {
                // The ad request goes only to a MainActivity3 host; under any other activity these
                // taps do nothing. The argument tells getAD which icon was pressed: 1 for the
                // history icon, 2 for iv_shai_xue.
                if (requireActivity() instanceof com.dorreno.yxq.MainActivity3) {
                    ((com.dorreno.yxq.MainActivity3) requireActivity()).getAD(1);
                }
            }else if (view.getId() == R.id.iv_shai_xue){
                if (requireActivity() instanceof com.dorreno.yxq.MainActivity3) {
                    ((com.dorreno.yxq.MainActivity3) requireActivity()).getAD(2);
                }
            }

    }
    @Override
    public HomeMainPresenter getmPresenterInstance() {
        return new HomeMainPresenter();
    }

    public void reponseError(String strMsg) {
        myToast(strMsg);
    }

    public void getHomeCategoriesResponse(CategoriesBean bean) {
        log.error("getHomeCategoriesResponse");
        // A null data block is ignored, so any existing tabs stay as they are.
        if (bean.getData()!=null){
            setTabLayoutViewPager(bean);
        }
    }

    /**
     * Suggestions are fetched but nothing is done with them here.
     */
    public void searchSuggestResponse(SearchSuggestionBean bean) {
    }

    public void searchHomeResponse(SearchHomeBean bean) {

        // bean.getData() must be non-null. A null or empty hot list leaves the text unchanged and
        // starts no rotation.
        listRecommend = bean.getData().getHotRecommendItems();
        currentIndex = 0;
        if (autoPlayRunnable != null) {
            // Any chain left from an earlier response is removed first. Otherwise two Runnables
            // would each advance the index, and the title would change twice every 5 seconds.
            autoPlayHandler.removeCallbacks(autoPlayRunnable);
        }
        if (listRecommend != null && !listRecommend.isEmpty()) {
            showCurrentContent();
            // 启动自动轮播（每 5 秒）
            autoPlayRunnable = new Runnable() {
                @Override
                public void run() {
                    // The index wraps to 0 at the end: with three items it goes 0, 1, 2, 0, and so
                    // on.
                    currentIndex++;
                    if (currentIndex >= listRecommend.size()) {
                        currentIndex = 0;
                    }
                    showCurrentContent();
                    // Reposting itself keeps the loop running until removeCallbacks is called.
                    autoPlayHandler.postDelayed(this, 5000);
                }
            };
            // The first title is already on screen, so the first step waits the full 5000 ms.
            autoPlayHandler.postDelayed(autoPlayRunnable, 5000);
        }
    }

    private void showCurrentContent() {
        if (listRecommend == null || listRecommend.isEmpty()) return;

        String title = listRecommend.get(currentIndex).getTitle();
        // Titles longer than 5 characters are cut: "ABCDEFG" shows as "ABCDE...", while a title of
        // exactly 5 characters is shown unchanged.
        String displayText = title.length() > 5 ?
                title.substring(0, 5) + "..." : title;

        binding.textView2.setText(displayText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清理 Handler
        if (autoPlayHandler != null && autoPlayRunnable != null) {
            // Removing the Runnable stops the rotation once the fragment is destroyed, so it no
            // longer reposts itself.
            autoPlayHandler.removeCallbacks(autoPlayRunnable);
        }
    }


}
