/*
 * Binds ContentModel rows into the given layout: the title, a rank badge for the first three
 * positions, the actors text, and a rounded cover image loaded with Glide. Tapping a row opens
 * TiktokVideoActivity when the category is "短剧" and DetailActivity otherwise, passing the id under
 * "content_id". SearchRvAdapter creates one of these adapters for each hot board row, as that
 * board's nested list.
 */
package com.dorreno.yxq.presentation.search.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.presentation.detail.view.DetailActivity;
import com.dorreno.yxq.presentation.detail.view.TiktokVideoActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchItemAdapter extends BaseQuickAdapter<ContentModel, BaseViewHolder> {
    public final Context context;
    /**
     * Only getData1 and setData1 read or write this field; convert reads getData(), so replacing
     * data1 does not change the rows shown.
     */
    public          List<ContentModel> data1;

    public SearchItemAdapter(Context context, int layoutResId, @Nullable List<ContentModel> data) {
        super(layoutResId, data);
        this.context = context;
        data1 = data;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void convert(@NotNull BaseViewHolder helper, ContentModel item) {
        TextView        tvTitle          = helper.findView(R.id.tv_title);
        tvTitle.setText(item.getTitle());
        // indexOf searches the adapter list with equals on every bind, so two equal items both get
        // the first one's index. For example, position 0 shows badge "1" and position 3 hides the
        // badge.
        int          index         = getData().indexOf(item);
        TextView     tvItemRankIcon1 = helper.findView(R.id.tv_rank);
        // Both branches set visibility because holders are recycled, and a badge shown for a top
        // row would otherwise stay on a later row.
        if (index < 3) {
            tvItemRankIcon1.setText((index + 1) + "");
            tvItemRankIcon1.setVisibility(View.VISIBLE);
        } else {
            tvItemRankIcon1.setVisibility(View.GONE);
        }
        TextView tvActors = helper.findView(R.id.tv_subtitle);
        tvActors.setText(item.getActors());

        //描述
        TextView tv_desc = helper.findView(R.id.tv_desc);
        tv_desc.setText(item.getActors());
        //海报
        ImageView imgRank = helper.findView(R.id.img_rank);
        //设置圆角
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(20));
        //Glide加载图片
        Glide.with(getContext())
                .load(item.getCoverUrl())
                .apply(requestOptions)
                .placeholder(R.mipmap.icon)
                .error(R.mipmap.icon)
                .into(imgRank);

        // The listener captures this bind's item, so a recycled holder gets a fresh listener with
        // the current row's id and category.
        helper.findView(R.id.constraintlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转详情
                Bundle bundle = new Bundle();
                bundle.putInt("content_id", item.getId());
            // The category must match "短剧" exactly to take the short-video screen; any other value
            // falls through to DetailActivity.
            if (item.getCategory().equals("短剧")) {
                TiktokVideoActivity.newInstance(getContext(), bundle);

            } else {
                DetailActivity.newInstance(getContext(), bundle);
            }

            }
        });
    }

    public List<ContentModel> getData1() {
        return data1;
    }

    public void setData1(List<ContentModel> data1) {
        this.data1 = data1;
    }
}
