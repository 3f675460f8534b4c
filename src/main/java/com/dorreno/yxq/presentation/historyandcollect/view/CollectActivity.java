/*
 * Shows the user's favorites as one swipeable tab per category and coordinates edit mode across
 * those tabs. initData asks the presenter for the category list. The answer arrives in
 * favoriteCategoriesResponse, which builds the pager and the title indicator. initData also loads
 * a banner and a delayed full-screen ad when their positions are configured. The Edit label is the
 * only edit-mode state kept here: tapping it broadcasts msg_2001 or msg_2004 over EventBus to the
 * tab fragments, and a tab's msg_2003 resets the label after a delete. destroy releases the ad
 * objects and detaches the pager adapter.
 */
package com.dorreno.yxq.presentation.historyandcollect.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.adutils.BannerAdUtils;
import com.dorreno.yxq.base.BaseNormalActivity;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.FavoriteCateforiesBean;
import com.dorreno.yxq.databinding.ActivityCollectBinding;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.historyandcollect.presenter.CollectActPresenter;
import com.dorreno.yxq.presentation.profile.view.MyFullScreenVideoAdListener;
import com.dorreno.yxq.view.adapter.DemoCollectionAdapter2;
import com.dorreno.yxq.view.adapter.TopCommonNavigatorAdapter;
import com.dorreno.yxq.view.widget.ViewPager2Helper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户--收藏记录
 */

public class CollectActivity extends BaseNormalActivity<CollectActPresenter> {

    /**
     * Created in getLayoutID, so every member that touches views relies on that having run first.
     */
    public ActivityCollectBinding binding;
    /**
     * Only created in initData when the interstitial position exists, so destroy must null-check
     * it.
     */
    public MyFullScreenVideoAdListener myFullScreenVideoAdListener;


    /**
     * A null bundle starts the screen with no extras.
     */
    public static void newInstance(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CollectActivity.class);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public View getLayoutID() {
        binding = ActivityCollectBinding.inflate(getLayoutInflater());
        // Edit taps go to onClick, which dispatches on the view id.
        binding.tvEdit.setOnClickListener(this);
        binding.tvTitle.setText("收藏记录");

        return binding.getRoot();
    }


    /**
     * Builds one tab per category, in list order. Titles, fragment classes and argument bundles
     * are three parallel lists filled with the same index. Each tab gets the category name under
     * KEY_CATEGORY, and the fragment sends that name with every page request. An empty list yields
     * a pager and indicator with no tabs.
     */
    public final void setTabLayoutViewPager(FavoriteCateforiesBean bean) {
        binding.homeVp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        //定义 fragment集合
        ArrayList<Class> fragments = new ArrayList<>();
        ArrayList<Bundle> arguments = new ArrayList<>();
        //定义标题集合
        ArrayList<String> mDataList = new ArrayList<>();
        List<FavoriteCateforiesBean.DataBean.ListBean> lists = bean.getData().getList();
        for (int i = 0; i < lists.size(); i++) {
            mDataList.add(lists.get(i).getName());
            fragments.add(CollectItemFragment.class);
            Bundle bundle = new Bundle();
            bundle.putString(CollectItemFragment.KEY_CATEGORY, lists.get(i).getName());
            arguments.add(bundle);
        }
        //设置adapter
        DemoCollectionAdapter2 demoCollectionAdapter = new DemoCollectionAdapter2(this, fragments, arguments);
        binding.homeVp2.setAdapter(demoCollectionAdapter);
        binding.homeVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // Keeps one page on each side of the visible tab alive.
        binding.homeVp2.setOffscreenPageLimit(1);
        //定义指示器
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own widths and the strip scrolls instead of
        // stretching to fill the width.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new TopCommonNavigatorAdapter(this, mDataList, binding.homeVp2));
        binding.magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // No colour is set on this drawable, so it only acts as a spacer between titles. Its width
        // is 4dp converted to pixels for the device density.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getBaseContext(), 4);
            }
        });
        //将指示器与viewpager2绑定
        ViewPager2Helper.bind(binding.magicIndicator, binding.homeVp2);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The request is asynchronous; tabs appear only once favoriteCategoriesResponse runs.
        mPresenter.favoriteCategories();

        // Ad positions are looked up by key in the application-wide map. A missing key means that
        // ad is off for this screen, so the banner container is hidden instead of leaving empty
        // space.
        AdPositionBean adPositionBean = MyApplication.getApplication().positionMap.get("my_favorites_inner_banner");
        if (adPositionBean != null) {
            TTAdManagerHolder.loadAdWithType(this, binding.containerAd, adPositionBean);
        } else {
            binding.containerAd.setVisibility(View.GONE);
        }

        adPositionBean = MyApplication.getApplication().positionMap.get("my_favorites_interstitial");
        if (adPositionBean != null) {
            if(myFullScreenVideoAdListener == null){
                myFullScreenVideoAdListener = new MyFullScreenVideoAdListener(this);
            }
            // Copied to a final local because the runnable cannot capture adPositionBean, which is
            // reassigned above.
            AdPositionBean finalAdPositionBean = adPositionBean;
            // The interstitial load is queued 100 ms later on the banner container's message
            // queue.
            binding.containerAd.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TTAdManagerHolder.loadAdWithType(CollectActivity.this, finalAdPositionBean, myFullScreenVideoAdListener);
                }
            }, 100);
        }
    }

    @Override
    public void initData() {
        // The back button is also routed to onClick.
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public CollectActPresenter getmPresenterInstance() {
        return new CollectActPresenter();
    }

    @Override
    public void reponseError(String errorMsg) {

    }

    @Override
    public void destroy() {
        // Each link is checked because the listener, its loaded ad or the mediation manager may be
        // absent if the ad never loaded.
        if(null != myFullScreenVideoAdListener && myFullScreenVideoAdListener.getmTTFullScreenVideoAd() != null && myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager() != null){
            myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager().destroy();
        }
        BannerAdUtils.releaseNormalBanner();
        binding.homeVp2.setAdapter(null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_edit) {
            // The label text itself is the edit-mode flag. "编辑" means not editing, so a tap posts
            // msg_2001 to put the tabs into edit mode and flips the label to "取消". "取消" posts
            // msg_2004 to leave edit mode. A label matching neither does nothing.
            if (binding.tvEdit.getText().equals("编辑")) {
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_2001));
                binding.tvEdit.setText("取消");
            } else if(binding.tvEdit.getText().equals("取消")){
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_2004));
                binding.tvEdit.setText("编辑");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        // msg_2003 only sets the label and posts nothing. A tab sends it after a batch delete,
        // once it has left edit mode, so the label reads "编辑" even if 取消 was tapped meanwhile.
        if (event.getMsg().equals(RefreshEvent.msg_2003)) {
            binding.tvEdit.setText("编辑");
        }
    }

//-----------------------------response-----------------------------

    public void favoriteCategoriesResponse(FavoriteCateforiesBean response) {
        // A null response, or one without data, leaves the screen without tabs and shows no error.
        if (response != null && response.getData() != null) {
            setTabLayoutViewPager(response);
        }
    }
//-----------------------------response-----------------------------
}
