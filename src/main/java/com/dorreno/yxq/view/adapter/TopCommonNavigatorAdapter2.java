/*
 * Builds tab titles for a MagicIndicator CommonNavigator that drives a ViewPager2, with one tab
 * per entry in titleList. Each tab comes from the pager_title_image2 layout, which holds a
 * TextView and an ImageView underline. The selected tab shows the underline with larger bold text,
 * and the other tabs hide it and use smaller normal text. Tapping a tab moves the pager to that
 * index, and getIndicator supplies no indicator view.
 */
package com.dorreno.yxq.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yxq.R;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TopCommonNavigatorAdapter2 extends CommonNavigatorAdapter {

    public Context context;
    public ArrayList<String> titleList = new ArrayList<>();
    public ViewPager2 viewPager2;

    public TopCommonNavigatorAdapter2(Context context, ArrayList<String> titleList, ViewPager2 viewPager2) {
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
        commonPagerTitleView.setContentView(R.layout.pager_title_image2);
        final TextView title = commonPagerTitleView.findViewById(R.id.tv_title);
        title.setText(titleList.get(index));
        final ImageView titleImg = commonPagerTitleView.findViewById(R.id.title_img);
        // The image is set here once and again on each selection; its visibility, not the image
        // itself, marks the state.
        titleImg.setImageResource(R.mipmap.ic_line_sel);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                titleImg.setImageResource(R.mipmap.ic_line_sel);
                titleImg.setVisibility(View.VISIBLE);
                // Colors resolve through the context parameter, which shadows the field inside
                // this method.
                title.setTextColor(context.getResources().getColor(R.color.login_title_select));
                // Sizes are in sp: 20 here, against 16 when deselected.
                title.setTextSize(20);
                // Bold is layered on the current typeface, and onDeselected builds a NORMAL style
                // from it to remove the bold again.
                title.setTypeface(title.getTypeface(), Typeface.BOLD);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // INVISIBLE, rather than GONE, keeps the underline's space in the layout.
                titleImg.setVisibility(View.INVISIBLE);
                title.setTextColor(context.getResources().getColor(R.color.login_title_select_no));
                title.setTextSize(16);
                title.setTypeface(Typeface.create(title.getTypeface(), Typeface.NORMAL));
            }

            // Empty, so nothing animates during a swipe; the style switches only when selection is
            // reported.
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
