/*
 * Binds each ContentModel to a list row through BaseQuickAdapter, which calls convert with a row's
 * holder and item whenever that row is shown. The row shows a rounded cover image, a title, and an
 * actors line that is hidden when there is no text.
 */
package com.dorreno.yxq.view.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.dorreno.yxq.bean.ContentModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RankingContentAdapter extends BaseQuickAdapter<ContentModel, BaseViewHolder> {

    public final Context context;

    public RankingContentAdapter(Context context, int layoutResId, @Nullable List<ContentModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ContentModel item) {
        ImageView imageView = helper.getView(R.id.item_center_photo);
        // The image is center-cropped first, so the rounded corners (radius 20 pixels) are cut
        // from the already filled frame.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(),
                        new RoundedCorners(20));
        // The same icon is shown while the cover loads and when the load fails, so the slot shows
        // the icon in both cases.
        Glide.with(context)
                .load(item.getCoverUrl())
                .apply(requestOptions)
                .placeholder(R.mipmap.icon)
                .error(R.mipmap.icon)
                .into(imageView);

        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());
        TextView tvDesc = helper.getView(R.id.tv_desc);
        // TextUtils.isEmpty also treats null as empty. Setting VISIBLE again in the else branch
        // matters because rows are recycled and may arrive still hidden from an earlier item.
        if (TextUtils.isEmpty(item.getActors())) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(item.getActors());
        }
    }


}
