/*
 * Builds the clickable tab titles for a MagicIndicator CommonNavigator that is paired with a
 * ViewPager2. getCount gives one tab per string in titleList. getTitleView builds each tab from
 * the pager_title_image layout and restyles its text when the navigator reports it selected or
 * deselected. Tapping a tab moves the pager to that tab's index, and getIndicator supplies no
 * indicator view.
 */
package com.dorreno.yxq.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yxq.R;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * tab 导航栏
 */
public class TopCommonNavigatorAdapter extends CommonNavigatorAdapter {
    public Context context;
    public ArrayList<String> titleList = new ArrayList<>();
    public ViewPager2 viewPager2;

    public TopCommonNavigatorAdapter(Context context, ArrayList<String> titleList, ViewPager2 viewPager2) {
        this.context = context;
        this.titleList = titleList;
        this.viewPager2 = viewPager2;
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.pager_title_image);
        // The listeners below capture this TextView and the context parameter. That parameter
        // shadows the field of the same name, so colors resolve through the context the navigator
        // passes in.
        final TextView title = commonPagerTitleView.findViewById(R.id.tv_title);
        title.setText(titleList.get(index));
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            // Only the color and background differ between the two states; both set the text size
            // to 14 sp.
            @Override
            public void onSelected(int index, int totalCount) {
                title.setTextColor(context.getResources().getColor(R.color.color_F47044));
                title.setTextSize(14);
                title.setBackgroundResource(R.drawable.bg_tag_sel);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                title.setTextColor(context.getResources().getColor(R.color.color_999999));
                title.setTextSize(14);
                title.setBackgroundResource(R.drawable.bg_tag_dis);
            }

            // Left empty, so nothing changes while scrolling; the style switches only when
            // selection is reported.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the index passed to getTitleView, not the index parameters of the
                // callbacks.
                viewPager2.setCurrentItem(index);

            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
