/*
 * Shows a horizontal strip of history items that the caller supplies, with no presenter involved.
 * The constructor inflates view_gallery with a horizontal RecyclerView and a GalleryImage3Adapter.
 * init passes the list to setDataResponse, which shows a non-empty list and otherwise may set an
 * empty view. Tapping an item opens TiktokVideoActivity for 短剧 items and DetailActivity for the
 * rest, with getContentId passed as "content_id".
 */
package com.dorreno.yxq.presentation.profile.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.HistoryItemBean;
import com.dorreno.yxq.presentation.detail.view.DetailActivity;
import com.dorreno.yxq.presentation.detail.view.TiktokVideoActivity;
import com.dorreno.yxq.presentation.profile.adapter.GalleryImage3Adapter;

import java.util.List;

public class GalleryImage3 extends FrameLayout {

    public final GalleryImage3Adapter adapter;

    public GalleryImage3(Context context) {
        this(context, null);
    }

    public GalleryImage3(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryImage3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GalleryImage3(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_gallery, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The adapter starts with null data and is filled only through setDataResponse.
        adapter = new GalleryImage3Adapter(context, R.layout.item_history_image, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter's data is cast back to the HistoryItemBean list that setDataResponse
                // installed, and position indexes into it.
                List<HistoryItemBean> list = (List<HistoryItemBean>) adapter.getData();
                //跳转详情：CONTENT_ID
                Bundle extras = new Bundle();
                extras.putInt("content_id", list.get(position).getContentId());
                if (list.get(position).getCategory().equals("短剧")) {
                    TiktokVideoActivity.newInstance(getContext(), extras);
                } else {
                    DetailActivity.newInstance(getContext(), extras);
                }
            }
        });
    }

    public void init(List<HistoryItemBean> list) {
        setDataResponse(list);
    }

    public void setDataResponse(List<HistoryItemBean> list) {

        // A non-empty list makes the strip visible and replaces the adapter data outright.
        if (list != null && list.size() > 0) {
            setVisibility(VISIBLE);
            adapter.setNewInstance(list);
            if (list.size() <= 0) {
                setVisibility(GONE);
            }
        } else {
            // For null or empty input, data already shown is kept; the empty view is added only
            // when the adapter holds nothing, and visibility is left unchanged in this branch.
            if (adapter.getData().isEmpty()) {
                View emptyView = View.inflate(getContext(), R.layout.empty_list_view, null);
                TextView tv_no_data = emptyView.findViewById(R.id.tv_no_data);
                tv_no_data.setText("暂无数据");
                ImageView empty_view = emptyView.findViewById(R.id.empty_view);
                empty_view.setVisibility(GONE);
                RelativeLayout relativeLayout = emptyView.findViewById(R.id.rl_view);
                relativeLayout.setBackgroundResource(R.color.transparent);
                adapter.setEmptyView(emptyView);
            }
        }
    }
}
