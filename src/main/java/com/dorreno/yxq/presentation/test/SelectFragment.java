/*
 * Hosts two horizontally swiped pages under a MagicIndicator tab bar. onCreateView inflates the
 * binding and calls setTabLayoutViewPager. That method fills the page class list, hands it to
 * DemoCollectionAdapter2, and binds a CommonNavigator over the two titles to the ViewPager2
 * through ViewPager2Helper. Both pages use FilterMainFragment. onDestroyView detaches the pager
 * adapter, and onDestroy detaches it again and also clears the class list, pending requests and
 * handler messages.
 */
package com.dorreno.yxq.presentation.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yxq.base.BaseFragment;
import com.dorreno.yxq.base.EmptyPresenter;
import com.dorreno.yxq.databinding.FragmentSelectorBinding;
import com.dorreno.yxq.presentation.filter.view.FilterMainFragment;
import com.dorreno.yxq.view.adapter.DemoCollectionAdapter2;
import com.dorreno.yxq.view.adapter.TopCommonNavigatorAdapter2;
import com.dorreno.yxq.view.widget.ViewPager2Helper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 筛选和排行
 */
public class SelectFragment extends BaseFragment<EmptyPresenter> implements View.OnClickListener {
  public FragmentSelectorBinding binding;
  /**
   * This holds page classes rather than instances, in the same order as the tab titles built in
   * setTabLayoutViewPager.
   */
  public ArrayList<Class> fragments;
  /**
   * The handler is bound to the looper of the thread that constructs the fragment. onDestroy
   * empties its queue and sets it to null, so it must not be used after that.
   */
  public Handler mHandler = new Handler();

  public static SelectFragment newInstance() {
    return new SelectFragment();
  }

  @Override public void onAttach(@NonNull final Context context) {
    super.onAttach(context);
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = FragmentSelectorBinding.inflate(inflater, container, false);
    // The pager and indicator are configured before the root view is returned.
    setTabLayoutViewPager();
    return binding.getRoot();
  }

  @Override public void onResume() {
    super.onResume();

  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
    }
  }

  private void setTabLayoutViewPager() {
    // The list survives view recreation, and it is cleared below, so repeated calls never pile up
    // pages.
    if (fragments == null) {
      fragments = new ArrayList<>();
    }
    binding.homeVp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

    //TabLayout标题
    ArrayList<String> title = new ArrayList<>();
    List<Integer> ids = new ArrayList<>();
    title.add("筛选");
    title.add("榜单");
    fragments.clear();
    // The same class is registered twice, so each tab shows a FilterMainFragment.
    fragments.add(FilterMainFragment.class);
    fragments.add(FilterMainFragment.class);
    //设置适配器
    DemoCollectionAdapter2 adapter = new DemoCollectionAdapter2(this, fragments);
    binding.homeVp2.setAdapter(adapter);

    binding.homeVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      @SuppressLint("UseCompatLoadingForDrawables")
      @Override
      public void onPageSelected(final int position) {
        super.onPageSelected(position);
      }

      @Override public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
      }
    });
    // There are only two pages and the limit is 2, so both pages are kept alive whichever one is
    // shown.
    binding.homeVp2.setOffscreenPageLimit(2);

    //CommonNavigator顶部导航栏
    CommonNavigator commonNavigator = new CommonNavigator(requireContext());
    // With adjust mode off, tabs keep their own widths instead of splitting the bar evenly.
    commonNavigator.setAdjustMode(false);
    TopCommonNavigatorAdapter2 topCommonNavigatorAdapter =
        new TopCommonNavigatorAdapter2(requireContext(), title, binding.homeVp2);
    commonNavigator.setAdapter(topCommonNavigatorAdapter);
    binding.magicIndicator.setNavigator(commonNavigator);
    // Binding comes last, after both the pager and the navigator have adapters, so the indicator
    // follows the pager's scrolling and selection.
    ViewPager2Helper.bind(binding.magicIndicator, binding.homeVp2);
  }

  public void reponseError(String errorMessage) {
    myToast(errorMessage);
  }

  @Override public void onDestroyView() {
    // The adapter is cleared before super, while binding still refers to this view.
    binding.homeVp2.setAdapter(null);
    super.onDestroyView();
  }

  @Override public void onDetach() {
    super.onDetach();
  }

  @Override public void onDestroy() {
    binding.homeVp2.setAdapter(null);
    if (fragments != null) {
      fragments.clear();
      fragments = null;
    }
    mPresenter.cancelAllRequest();
    // A null token removes every pending callback and message before the handler reference is
    // released.
    mHandler.removeCallbacksAndMessages(null);
    mHandler = null;
    super.onDestroy();
  }

  @Override public EmptyPresenter getmPresenterInstance() {
    return new EmptyPresenter();
  }
}
