/*
 * Renders a filter result list with two row kinds: type 1 rows host an ad in a container view, and
 * type 2 rows show up to three content cards side by side. convert dispatches on the holder's view
 * type to initItem1 or initItem2. Each filled card loads its cover through Glide. Tapping a card
 * opens either TiktokVideoActivity or DetailActivity, with the content id in a Bundle. The
 * Activity given to the constructor is used only by the ad loader.
 */
package com.dorreno.yxq.presentation.filter.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;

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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FilterContentAdapter extends BaseMultiItemQuickAdapter<GroupListBean, BaseViewHolder> {
    public static final Logger log = LoggerFactory.getLogger(FilterContentAdapter.class);
    public boolean isEdit=false;
    public Activity act;
    public FilterContentAdapter(Activity activity) {
        super();
        this.act=activity;
        // Type 1 maps to the ad layout and type 2 to the three-card layout; these numbers must
        // match the item types that GroupListBean entries report.
        addItemType(1, R.layout.item_filter_ad);
        addItemType(2, R.layout.item_filter_num3);
    }

    public void setEdit(boolean edit){
        isEdit=edit;
    }
    public boolean isEdit() {
        return isEdit;
    }
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, GroupListBean item) {
        // Rows of any type other than 1 or 2 are bound with nothing.
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                initItem1(baseViewHolder, item);
                break;
            case 2:
                initItem2(baseViewHolder, item);
                break;
            default:
                break;
        }
    }

    public final void initItem2(@NotNull BaseViewHolder baseViewHolder, GroupListBean item) {
        // One option set serves all three cards: center-crop first, then round the corners with a
        // 20-pixel radius, so the rounding applies to the cropped image.
        RequestOptions options = new RequestOptions()
                .transform( new CenterCrop(),
                        new RoundedCorners(20));
        // The three slots item1 to item3 reuse the child ids iv_cover and tv_title, so those views
        // are looked up inside each slot rather than on the holder.
        View item1 = baseViewHolder.findView(R.id.item1);
        ImageView ivCover1 = item1.findViewById(R.id.iv_cover);
        TextView tvTitle1 = item1.findViewById(R.id.tv_title);
        ContentModel contentModel1 = item.getContentModel3().getContentModel1();
        log.error("contentModel1:"+contentModel1);
        // A missing model hides the slot with INVISIBLE rather than GONE, so it keeps its width
        // and the other cards stay in their columns. A filled slot is set VISIBLE again because
        // the holder may come from a row where that slot was hidden.
        if (contentModel1!=null){
            tvTitle1.setText(contentModel1.getTitle());
            item1.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(contentModel1.getCoverUrl())
                    .apply(options)
                    .placeholder(R.mipmap.icon)
                    .error(R.mipmap.icon)
                    .into(ivCover1);
            // The listener reads the model again from item at click time rather than using
            // contentModel1. Category "短剧" opens TiktokVideoActivity and any other value opens
            // DetailActivity; both receive the id under content_id.
            item1.setOnClickListener(new View.OnClickListener() {
                @OptIn(markerClass = {UnstableApi.class})
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("content_id",item.getContentModel3().getContentModel1().getId());
                    if (item.getContentModel3().getContentModel1().getCategory().equals("短剧")){
                        TiktokVideoActivity.newInstance(getContext(), bundle);
                    }else {
                        DetailActivity.newInstance(getContext(), bundle);
                    }

                }
            });
        }else{
            item1.setVisibility(View.INVISIBLE);
        }


        // The second slot is bound exactly like the first, from getContentModel2().
        View item2 = baseViewHolder.findView(R.id.item2);
        ImageView ivCover2 = item2.findViewById(R.id.iv_cover);
        TextView tvTitle2 = item2.findViewById(R.id.tv_title);
        ContentModel contentModel2 = item.getContentModel3().getContentModel2();
        log.error("contentModel2:"+contentModel2);

        if (contentModel2!=null){
            tvTitle2.setText(contentModel2.getTitle());
            item2.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(contentModel2.getCoverUrl())
                    .apply(options)
                    .placeholder(R.mipmap.icon)
                    .error(R.mipmap.icon)
                    .into(ivCover2);
            item2.setOnClickListener(new View.OnClickListener() {
                @OptIn(markerClass = {UnstableApi.class})
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("content_id",item.getContentModel3().getContentModel2().getId());
                    if (item.getContentModel3().getContentModel2().getCategory().equals("短剧")){
                        TiktokVideoActivity.newInstance(getContext(), bundle);
                    }else {
                        DetailActivity.newInstance(getContext(), bundle);
                    }
                }
            });

        }else{
            item2.setVisibility(View.INVISIBLE);
        }

        // The third slot follows the same steps, from getContentModel3(), but its model is not
        // logged.
        View item3 = baseViewHolder.findView(R.id.item3);
        ImageView ivCover3 = item3.findViewById(R.id.iv_cover);
        TextView tvTitle3 = item3.findViewById(R.id.tv_title);
        ContentModel contentModel3 = item.getContentModel3().getContentModel3();
        if (contentModel3!=null){
            tvTitle3.setText(contentModel3.getTitle());
            item3.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(contentModel3.getCoverUrl())
                    .apply(options)
                    .placeholder(R.mipmap.icon)
                    .error(R.mipmap.icon)
                    .into(ivCover3);
            item3.setOnClickListener(new View.OnClickListener() {
                @OptIn(markerClass = {UnstableApi.class})
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("content_id",item.getContentModel3().getContentModel3().getId());
                    if (item.getContentModel3().getContentModel3().getCategory().equals("短剧")){
                        TiktokVideoActivity.newInstance(getContext(), bundle);
                    }else {
                        DetailActivity.newInstance(getContext(), bundle);
                    }
                }
            });

        }else{
            item3.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Passes the stored Activity, the row's container_ad view, the item's ad position bean and a
     * fixed 1 to TTAdManagerHolder.loadAdWithType. This runs on every bind of an ad row, including
     * when a recycled holder is rebound.
     */
    public final void initItem1(@NotNull BaseViewHolder baseViewHolder, GroupListBean item) {
        TTAdManagerHolder.loadAdWithType(act,baseViewHolder.findView(R.id.container_ad),item.getAdPositionBean(),1);
    }
}
