/*
 * Binds watch-history rows for a BaseQuickAdapter list. The library calls convert once for each
 * bound row and passes that row's HistoryItemBean. Each row gets a Glide-loaded cover, a title and
 * one of two description lines. The Context given at construction is reused for every image
 * request. A positive episode number picks the episode line, and any other value picks the
 * formatted last-watch time.
 */
package com.dorreno.yxq.presentation.profile.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.HistoryItemBean;
import com.dorreno.yxq.utils.HelperUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GalleryImage3Adapter extends BaseQuickAdapter<HistoryItemBean, BaseViewHolder> {
    public final Context context;

    public GalleryImage3Adapter(Context context, int layoutResID, @Nullable List<HistoryItemBean> dataList) {
        super(layoutResID, dataList);
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, HistoryItemBean bean) {
        ImageView photoView = holder.getView(R.id.item_center_photo);
        // The crop runs before the rounding, so the 20-pixel corner radius is cut from the already
        // cropped image. A new options object is built for each row.
        RequestOptions options = new RequestOptions().transform(
                new CenterCrop(),
                new RoundedCorners(20)
        );
        // Glide shows R.mipmap.icon while the cover loads, and the same icon stays if the load
        // fails.
        Glide.with(context)
                .load(bean.getContentCoverUrl())
                .apply(options)
                .placeholder(R.mipmap.icon)  // 占位图
                .error(R.mipmap.icon)        // 加载失败时的占位图
                .into(photoView);

        ImageView smallImage = holder.getView(R.id.iv_history_small);
        TextView tv_desc = holder.getView(R.id.tv_desc);
        TextView tv_desc1 = holder.getView(R.id.tv_desc1);
        TextView tv_title = holder.getView(R.id.tv_title);

        tv_title.setText(bean.getContentTitle());

        // Visibility is set on every bind, so a recycled holder cannot keep a hidden small image
        // from earlier state.
        smallImage.setVisibility(View.VISIBLE);

        // Each branch sets both description views, so exactly one is visible after a recycled row
        // is rebound. For example, episode 3 shows 看到第3集 in tv_desc and hides tv_desc1. Episode 0
        // hides tv_desc and shows getLastWatchAt formatted by HelperUtils.formatTime2 in tv_desc1.
        if (bean.getEpisodeNo() <= 0) {
            tv_desc.setVisibility(View.GONE);
            tv_desc1.setVisibility(View.VISIBLE);
            tv_desc1.setText(HelperUtils.formatTime2(bean.getLastWatchAt()));
        } else {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc1.setVisibility(View.GONE);
            tv_desc.setText("看到第" + bean.getEpisodeNo() + "集");
        }
    }
}
