/*
 * Hosts the browsing-history screen: a single-page ViewPager2 that shows HistoryItemFragment, plus
 * an edit/cancel label and ad slots. The label's text is the only record of edit mode. onClick
 * posts RefreshEvent messages that the fragment reacts to, and the Event subscriber resets the
 * label when the fragment reports that edit mode has ended. Ads are looked up by key in the
 * application's positionMap: a full-screen ad on load and on entering edit mode, and a bottom
 * banner. destroy releases the full-screen ad and the banner.
 */
package com.dorreno.yxq.presentation.historyandcollect.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.adutils.BannerAdUtils;
import com.dorreno.yxq.base.BaseNormalActivity;
import com.dorreno.yxq.base.EmptyPresenter;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.databinding.ActivityHistoryBinding;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.profile.view.MyFullScreenVideoAdListener;
import com.dorreno.yxq.view.adapter.DemoCollectionAdapter2;
import com.dorreno.yxq.view.adapter.TopCommonNavigatorAdapter2;
import com.dorreno.yxq.view.widget.ViewPager2Helper;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryActivity extends BaseNormalActivity<EmptyPresenter> {
    public ActivityHistoryBinding binding;
    /**
     * Holds fragment classes rather than instances; DemoCollectionAdapter2 receives this list, and
     * it is only created when still null.
     */
    public ArrayList<Class> fragments;

    public static void newInstance(Context context, Bundle bundle) {
        Intent intent = new Intent(context, HistoryActivity.class);
        // Extras are optional; a null bundle starts the screen without any.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public View getLayoutID() {
        // Every other method dereferences binding, so they all depend on this inflation having run
        // first.
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        // Clicks on tvEdit go to onClick in this activity.
        binding.tvEdit.setOnClickListener(this);
        setTabLayoutViewPager();
        return binding.getRoot();
    }

    public final void setTabLayoutViewPager() {
        // The single "历史" title means one page, so the indicator stays hidden even though a
        // navigator and ViewPager2Helper are still bound to it below.
        binding.magicIndicator.setVisibility(View.GONE);
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        binding.homeVp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("历史");
        fragments.add(HistoryItemFragment.class);
        binding.tvTitle.setText("历史记录");
        DemoCollectionAdapter2 adapter = new DemoCollectionAdapter2(this, fragments);
        binding.homeVp2.setAdapter(adapter);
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
        binding.homeVp2.setOffscreenPageLimit(1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new TopCommonNavigatorAdapter2(this, titles, binding.homeVp2));
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(binding.magicIndicator, binding.homeVp2);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A key missing from positionMap means no ad for that placement; nothing is loaded and
        // nothing is shown.
        AdPositionBean positionBean = MyApplication.getApplication().positionMap.get("my_history_popup");
        if (positionBean != null) {
            // The listener is created lazily and the same instance is reused by the edit-popup ad
            // in onClick, so destroy reaches it through this one field.
            if (myFullScreenVideoAdListener == null) {
                myFullScreenVideoAdListener = new MyFullScreenVideoAdListener(this);
            }
            TTAdManagerHolder.loadAdWithType(this, positionBean, myFullScreenVideoAdListener);
        }
        AdPositionBean adPositionBean_2 = MyApplication.getApplication().positionMap.get("my_history_guess_like_bottom_banner");
        if (adPositionBean_2 != null) {
            // The banner load is deferred by 100 ms through a post on containerAd; without a
            // banner position the container is hidden instead.
            binding.containerAd.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TTAdManagerHolder.loadAdWithType(HistoryActivity.this, binding.containerAd, adPositionBean_2);
                }
            }, 100);
        } else {
            binding.containerAd.setVisibility(View.GONE);
        }
    }

    /**
     * This no-argument overload only wires the back button, which is what lets the iv_back branch
     * in onClick fire.
     */
    @Override
    public void initData() {
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public EmptyPresenter getmPresenterInstance() {
        return new EmptyPresenter();
    }

    @Override
    public void reponseError(String errstr) {

    }

    @Override
    public void destroy() {
        // Detaching the adapter comes before the ad cleanup; the null chain below covers a
        // listener never created or an ad never loaded.
        binding.homeVp2.setAdapter(null);
        if (myFullScreenVideoAdListener != null && myFullScreenVideoAdListener.getmTTFullScreenVideoAd() != null && myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager() != null) {
            myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager().destroy();
        }
        BannerAdUtils.releaseNormalBanner();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_edit) {
            // Example: the label reads "编辑", a tap loads the optional ad, posts msg_2001 so the
            // fragment shows its check bar, and sets "取消"; a second tap posts msg_2004 and
            // restores "编辑". Text other than these two does nothing.
            if (binding.tvEdit.getText().equals("编辑")) {
                AdPositionBean positionBean = MyApplication.getApplication().positionMap.get("my_history_edit_popup");
                if (positionBean != null) {
                    if (myFullScreenVideoAdListener == null) {
                        myFullScreenVideoAdListener = new MyFullScreenVideoAdListener(this);
                    }
                    TTAdManagerHolder.loadAdWithType(this, positionBean, myFullScreenVideoAdListener);
                }
                // Posting before relabelling keeps the fragment's edit state and this label
                // changing together in one click.
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_2001));
                binding.tvEdit.setText("取消");
            } else if (binding.tvEdit.getText().equals("取消")) {
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_2004));
                binding.tvEdit.setText("编辑");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent refreshEvent) {
        // The fragment posts msg_2003 after a successful batch delete, once it has already left
        // edit mode. Setting the label here brings it back to "编辑". msg_2004 (edit mode left,
        // e.g. the delete dialog cancelled) always means "编辑".
        if (refreshEvent.getMsg().equals(RefreshEvent.msg_2003)) {
            binding.tvEdit.setText("编辑");
        } else if (refreshEvent.getMsg().equals(RefreshEvent.msg_2004)) {
            binding.tvEdit.setText("编辑");
        }
    }

    /**
     * Shared by initData, onClick and destroy; it stays null until a full-screen ad position is
     * found.
     */
    public MyFullScreenVideoAdListener myFullScreenVideoAdListener;
}
