/*
 * Renders the hot boards section of search, one row per HotBoardsBean. Each row hosts a vertical
 * nested list of that board's items through SearchItemAdapter, a background that differs for the
 * first board, rounded corners, and the board name. Tapping the "more" view posts a RefreshEvent
 * carrying msg_20017 and the board code on the default EventBus, leaving the response to whoever
 * subscribes.
 */
package com.dorreno.yxq.presentation.search.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.HotBoardsBean;
import com.dorreno.yxq.event.RefreshEvent;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 搜索-热门 榜单
 */
public class SearchRvAdapter extends BaseQuickAdapter<HotBoardsBean, BaseViewHolder> {
    public final Context context;
    public          List<HotBoardsBean> data1;
     
    public SearchRvAdapter(Context context, int layoutResId, @Nullable List<HotBoardsBean> data) {
        super(layoutResId, data);
        this.context = context;
        data1 = data;
    }



    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void convert(@NotNull BaseViewHolder helper, HotBoardsBean item) {
        // A fresh layout manager and SearchItemAdapter are made on every bind, so a recycled row
        // always replaces the previous board's nested list.
        RecyclerView recyclerView = helper.findView(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SearchItemAdapter adapter = new SearchItemAdapter(context, R.layout.item_rank, item.getItems());
        recyclerView.setAdapter(adapter);

        // Position 0, the first board, gets the first background; every later board shares the
        // second.
        int position = getItemPosition(item);
        LinearLayout llSearchItem = helper.findView(R.id.ll_search_item);
        if (position==0){
            llSearchItem.setBackgroundResource(R.mipmap.bg_search_item1);
        }else {
            llSearchItem.setBackgroundResource(R.mipmap.bg_search_item2);

        }

        TextView tvName = helper.findView(R.id.tv_name);
        tvName.setText(item.getName());



        // The background is read back right after setting it, so it is the drawable decoded from
        // the mipmap.
        Drawable drawable = llSearchItem.getBackground();

        if (drawable != null) {
            //将背景位图转为圆角图
            RoundedBitmapDrawable pImg = RoundedBitmapDrawableFactory.create(getContext().getResources(), ((BitmapDrawable) drawable).getBitmap());
            //设置圆角
            pImg.setCornerRadius(UIUtil.dip2px(getContext(), 10));
            //设置背景图
            llSearchItem.setBackground(pImg);
        }
  
                 TextView tvRankMore = helper.findView(R.id.tv_rank_more);
        tvRankMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item captured at bind time supplies the code, so the event names the board
                // of the tapped row.
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_20017, item.getCode()));
            }
        });
    }

    public List<HotBoardsBean> getData1() {
        return data1;
    }

    public void setData1(List<HotBoardsBean> data1) {
        this.data1 = data1;
    }
}
