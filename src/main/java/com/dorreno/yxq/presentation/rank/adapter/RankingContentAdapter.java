/*
 * Binds the ranking list, whose rows are either an ad slot or a content card as set by each
 * GroupListBean's item type. convert picks the binding by view type. Ad rows get their container
 * cleared and an ad loaded into it on the UI thread, after a check that the host activity is still
 * alive and a 100 ms delay. Content cards fill text, cover and the rank label from the item's
 * ContentModel and open a detail screen on tap. The fragment builds the rows and owns the list;
 * this adapter only reads them.
 */
package com.dorreno.yxq.presentation.rank.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.GroupListBean;
import com.dorreno.yxq.presentation.detail.view.DetailActivity;
import com.dorreno.yxq.presentation.detail.view.TiktokVideoActivity;

import org.jetbrains.annotations.NotNull;

public class RankingContentAdapter extends BaseMultiItemQuickAdapter<GroupListBean, BaseViewHolder> {
    /**
     * Only written by setEdit and read by isEdit in the code here.
     */
    public boolean isEdit = false;//是否正在编辑

    /**
     * Host activity, which initItem1 uses to reach the UI thread and to skip ad loading once the
     * activity is finishing or destroyed.
     */
    public Activity act;

    public RankingContentAdapter(Activity act) {
        this.act = act;
        // These type numbers must match the first argument the fragment passes to GroupListBean:
        // type 1 rows use the ad layout and type 3 rows use the card layout.
        addItemType(1, R.layout.item_filter_ad);//广告占位
        addItemType(3, R.layout.item_category_content_card);//内容卡片
    }

    /**
     * 编辑开关
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * 是否为编辑状态
     */
    public boolean isEdit() {
        return isEdit;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GroupListBean item) {
        // Any other view type falls through and binds nothing.
        switch (holder.getItemViewType()) {
            case 1://广告Banner
                initItem1(holder, item);
                break;
            case 3://列表
                initItem3(holder, item);
                break;
        }
    }

    public final void initItem3(@NotNull BaseViewHolder holder, GroupListBean item) {
        // The position counts every row, ad rows included, and row 0 is always an ad, so the first
        // title sits at 1. Views are recycled, so the GONE branch is needed to clear a rank label
        // left over from an earlier bind.
        int pos = getItemPosition(item);
        if (pos == 1) {
            holder.findView(R.id.tv_rank).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.tv_rank).setVisibility(View.GONE);
        }

        TextView tv_title = holder.findView(R.id.tv_title);
        tv_title.setText(item.getContentModel().getTitle());

        TextView tv_desc = holder.findView(R.id.tv_desc);
        // An empty or null category blanks the text but keeps the view visible, unlike state and
        // description below, which are hidden.
        if (TextUtils.isEmpty(item.getContentModel().getCategory())) {
            tv_desc.setText("");
        } else {
            tv_desc.setText(item.getContentModel().getCategory());
        }


        TextView tv_score = holder.findView(R.id.tv_score);
        // The rating is concatenated with the suffix, so a rating of 9 shows as 9分.
        tv_score.setText(item.getContentModel().getRating() + "分");

        TextView tv_state = holder.findView(R.id.tv_state);
        // Visibility is set in both branches because the holder is recycled; a state label shown
        // for one item would otherwise stay visible on a later item that has none.
        if (TextUtils.isEmpty(item.getContentModel().getStatus())) {
            tv_state.setVisibility(View.GONE);
        } else {
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText(item.getContentModel().getStatus());
        }

        TextView tv_desc2 = holder.findView(R.id.tv_desc2);
        if (TextUtils.isEmpty(item.getContentModel().getDescription())) {
            tv_desc2.setVisibility(View.GONE);
        } else {
            tv_desc2.setVisibility(View.VISIBLE);
            tv_desc2.setText(item.getContentModel().getDescription());
        }

        ImageView img_photo = holder.findView(R.id.img_photo);
        // CenterCrop runs before RoundedCorners, so the 20-pixel corners are cut from the cropped
        // image and match the view's bounds.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(20));
        // The app icon shows while the cover loads, and stays if the URL is null or the load
        // fails.
        Glide.with(getContext()).load(item.getContentModel().getCoverUrl())
                .apply(requestOptions)
                .placeholder(R.mipmap.icon)
                .error(R.mipmap.icon)
                .into(img_photo);

        // Each bind sets a new listener, so a recycled card opens the item it now shows rather
        // than an earlier one.
        holder.getView(R.id.constraintlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentModel contentModel = item.getContentModel();
                Bundle bundle = new Bundle();
                bundle.putInt("content_id", contentModel.getId());
                // Only the exact category 短剧 goes to the video screen; any other value, null
                // included, opens the detail screen, and both receive the id under content_id.
                if ("短剧".equals(contentModel.getCategory())) {
                    TiktokVideoActivity.newInstance(getContext(), bundle);
                } else {
                    DetailActivity.newInstance(getContext(), bundle);
                }
            }
        });

    }

    private void initItem1(@NotNull BaseViewHolder holder, GroupListBean item) {
        FrameLayout container = (FrameLayout) holder.findView(R.id.container_ad);
        // The container is reused when the holder is recycled, so the previous ad's views are
        // removed before a new one is loaded.
        container.removeAllViews();
        new Thread(() -> {
            try {
                act.runOnUiThread(() -> {
                    // The lambda runs later than the bind, so the activity may have ended in
                    // between; in that case no ad is loaded.
                    if (act.isFinishing()) return;
                    if (act.isDestroyed()) return;

                    // The load runs 100 ms after being posted to the container and passes the
                    // row's AdPositionBean, which the fragment leaves null when no position is
                    // configured, with 0 as the last argument.
                    container.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TTAdManagerHolder.loadAdWithType(act, container, item.getAdPositionBean(),
                                    0);
                        }
                    }, 100);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

}
