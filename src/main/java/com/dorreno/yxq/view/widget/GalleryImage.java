package com.dorreno.yxq.view.widget;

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
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.presentation.detail.view.DetailActivity;
import com.dorreno.yxq.presentation.detail.view.TiktokVideoActivity;
import com.dorreno.yxq.presentation.home.presenter.UserAllPresenter;
import com.dorreno.yxq.utils.ToastUtil;
import com.dorreno.yxq.view.adapter.RankingContentAdapter;

import java.util.List;

/**
 * Horizontal strip of ranked titles, one page of the home ranking section. init(list) shows a
 * list it is given; init(api, tab, category) loads the list through UserAllPresenter. A tap opens
 * the short-drama player for "短剧" and the detail screen for anything else.
 */
public class GalleryImage extends FrameLayout implements UserAllPresenter.View {

    public final UserAllPresenter presenter;
    public final RankingContentAdapter adapter;

    public GalleryImage(Context context) {
        this(context, null);
    }

    public GalleryImage(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GalleryImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_gallery, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new RankingContentAdapter(context, R.layout.item_recommend_image, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter<?, ?> a, View view, int position) -> {
            ContentModel model = adapter.getItem(position);
            Bundle extras = new Bundle();
            extras.putInt("content_id", model.getId());
            if ("短剧".equals(model.getCategory())) {
                TiktokVideoActivity.newInstance(getContext(), extras);
            } else {
                DetailActivity.newInstance(getContext(), extras);
            }
        });
        presenter = new UserAllPresenter();
        presenter.bindView(this);
    }

    public void init(List<ContentModel> list) {
        adapter.setNewInstance(list);
    }

    public void init(String uriUrl, String tab, String category) {
        presenter.getRankingRecommend(uriUrl, tab, category);
    }

    @Override
    public void getRankingRecommendResponse(List<ContentModel> list) {
        if (list != null && list.size() > 0) {
            adapter.setNewInstance(list);
        } else {
            View emptyView = View.inflate(getContext(), R.layout.empty_list_view, null);
            TextView tvNoData = emptyView.findViewById(R.id.tv_no_data);
            tvNoData.setText("暂无数据");
            ImageView emptyImage = emptyView.findViewById(R.id.empty_view);
            emptyImage.setVisibility(GONE);
            RelativeLayout relativeLayout = emptyView.findViewById(R.id.rl_view);
            relativeLayout.setBackgroundResource(R.color.transparent);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void reponseError(@NonNull String strMsg) {
        ToastUtil.showShort(MyApplication.getApplication(), strMsg);
    }
}
