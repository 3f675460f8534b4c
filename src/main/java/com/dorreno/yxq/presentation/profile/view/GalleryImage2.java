/*
 * Shows a horizontal strip of recommended content for a given content id, as a FrameLayout that
 * also serves as its own presenter view. The constructor inflates view_gallery, sets a horizontal
 * RecyclerView with ProfileHistoryContentAdapter and binds a GalleryImage2Presenter. init then
 * stores the id and type and requests hot recommendations, and their reply either fills the
 * adapter or sets an empty view. Tapping an item posts a RefreshEvent and opens
 * TiktokVideoActivity or DetailActivity with that item's id.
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
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.DetailRecommendBean;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.detail.presenter.GalleryImage2Presenter;
import com.dorreno.yxq.presentation.detail.view.DetailActivity;
import com.dorreno.yxq.presentation.detail.view.TiktokVideoActivity;
import com.dorreno.yxq.presentation.profile.adapter.ProfileHistoryContentAdapter;
import com.dorreno.yxq.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GalleryImage2 extends FrameLayout implements GalleryImage2Presenter.View {

    public final GalleryImage2Presenter presenter;
    public final ProfileHistoryContentAdapter adapter;
    /**
     * contentID and type hold the values last passed to init and stay 0 before it is called.
     */
    public int contentID = 0;
    public int type = 0;

    public GalleryImage2(Context context) {
        this(context, null);
    }

    public GalleryImage2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryImage2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GalleryImage2(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_gallery, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The adapter is created while type is still 0; init later passes the real type through
        // setType.
        adapter = new ProfileHistoryContentAdapter(context, R.layout.item_history_image, null, type);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The refresh event is posted on each tap, before the list is read and the next
                // activity opens.
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_20019));
                List<ContentModel> list = (List<ContentModel>) adapter.getData();
                //跳转详情：CONTENT_ID
                Bundle extras = new Bundle();
                extras.putInt("content_id", list.get(position).getId());
                // Items in the 短剧 category open the video activity and all others open the detail
                // activity; both get the id under "content_id".
                if (list.get(position).getCategory().equals("短剧")) {
                    TiktokVideoActivity.newInstance(getContext(), extras);
                } else {
                    DetailActivity.newInstance(getContext(), extras);
                }
            }
        });
        presenter = new GalleryImage2Presenter();
        // The presenter is bound in the constructor, so init can request data right away.
        presenter.bindView(this);
    }

    public void init(int contentID, int type) {
        this.contentID = contentID;
        this.type = type;
        adapter.setType(type);
        presenter.getHotRecommend(contentID);
    }

    @Override
    public void getHotRecommendResponse(@Nullable DetailRecommendBean bean) {
        // A null bean is ignored. A non-empty list replaces the adapter data, and an empty one
        // sets an empty view with the 暂无数据 text, its image hidden and a transparent background.
        if (bean != null) {
            List<ContentModel> data = bean.getData();
            if (data.size() > 0) {
                adapter.setNewInstance(data);
            } else {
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

    @Override
    public void reponseError(@NonNull String warning) {
        // Errors become short toasts shown with the application context.
        myToast(warning);
    }

    public void myToast(String warning) {
        ToastUtil.showShort(MyApplication.getApplication(), warning);
    }
}
