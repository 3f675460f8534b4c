/*
 * Builds tab titles for a MagicIndicator CommonNavigator that drives a ViewPager2, with one tab
 * per titleList entry and two visual styles chosen by type. getTitleView picks the tab layout from
 * type and installs a listener that restyles the title on selection, again by type. A tap moves
 * the pager to the tab's index. The three-argument constructor keeps the default style 0, and
 * getIndicator supplies no indicator view.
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
public class TopCommonNavigatorAdapter3 extends CommonNavigatorAdapter {
    /**
     * Read both when a tab is built and each time a listener fires. Changing it later leaves tabs
     * already built with one style's layout and the other style's colors.
     */
    public int type = 0; // 0==标签背景  1==透明背景
    public Context context;
    public ArrayList<String> titleList = new ArrayList<>();
    public ViewPager2 viewPager2;

    public TopCommonNavigatorAdapter3(Context context, ArrayList<String> titleList, ViewPager2 viewPager2) {
        this.context = context;
        this.titleList = titleList;
        this.viewPager2 = viewPager2;
    }

    public TopCommonNavigatorAdapter3(Context context, ArrayList<String> titleList, ViewPager2 viewPager2,int type) {
        this.context = context;
        this.titleList = titleList;
        this.viewPager2 = viewPager2;
        this.type =type;
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

        // Type 0 uses the same tag layout as TopCommonNavigatorAdapter, and type 1 uses
        // pager_title_image3.
        if (type == 0){
            commonPagerTitleView.setContentView(R.layout.pager_title_image);
        }else if (type == 1){
            commonPagerTitleView.setContentView(R.layout.pager_title_image3);
        }

        final TextView title = commonPagerTitleView.findViewById(R.id.tv_title);
        title.setText(titleList.get(index));
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Style 0 turns the text white on bg_tag_sel2 at a fixed 14 sp; style 1 keeps a
                // transparent background and enlarges the text from 16 to 18 sp.
                if (type == 0){
                    title.setTextColor(context.getResources().getColor(R.color.white));
                    title.setTextSize(14);
                    title.setBackgroundResource(R.drawable.bg_tag_sel2);
                }else if (type == 1){
                    title.setTextColor(context.getResources().getColor(R.color.color_333333));
                    title.setTextSize(18);
                    title.setBackgroundResource(R.color.transparent);
                }
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // Each branch resets color, size and background together, so a tab that loses
                // selection drops every change onSelected made.
                if (type == 0){
                    title.setTextColor(context.getResources().getColor(R.color.color_000000));
                    title.setTextSize(14);
                    title.setBackgroundResource(R.drawable.bg_tag_dis2);
                }else if (type == 1){
                    title.setTextColor(context.getResources().getColor(R.color.color_666666));
                    title.setTextSize(16);
                    title.setBackgroundResource(R.color.transparent);
                }
            }

            // Nothing changes during scrolling; the style switches only when selection changes.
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
                // Uses the index captured from getTitleView.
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
