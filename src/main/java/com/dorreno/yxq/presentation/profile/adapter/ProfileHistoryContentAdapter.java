/*
 * Binds ContentModel rows with a Glide-loaded cover, a title and a description. An int mode named
 * type decides which secondary views show. The mode defaults to 0, can be given to the second
 * constructor, and can be changed later through setType. convert reads type each time it binds a
 * row. Rows already on screen keep their old visibility until they are bound again.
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
import com.dorreno.yxq.bean.ContentModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProfileHistoryContentAdapter extends BaseQuickAdapter<ContentModel, BaseViewHolder> {
    public final Context context;
    /**
     * Mode 0 shows the small image and tv_desc. Any other value hides both of them. tv_desc1 is
     * hidden in both modes.
     */
    public int type = 0;
    public ProfileHistoryContentAdapter(Context context, int layoutResID, @Nullable List<ContentModel> dataList) {
        super(layoutResID, dataList);
        this.context = context;
    }

    public ProfileHistoryContentAdapter(Context context, int layoutResID, @Nullable List<ContentModel> dataList, int type) {
        super(layoutResID, dataList);
        this.context = context;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ContentModel model) {
        ImageView photoView = holder.getView(R.id.item_center_photo);
        // The cover is center-cropped and then rounded with a 20-pixel radius, the same treatment
        // GalleryImage3Adapter uses.
        RequestOptions options = new RequestOptions().transform(
                new CenterCrop(),
                new RoundedCorners(20)
        );
        Glide.with(context)
                .load(model.getCoverUrl())
                .apply(options)
                .placeholder(R.mipmap.icon)  // 占位图
                .error(R.mipmap.icon)        // 加载失败时的占位图
                .into(photoView);

        ImageView smallImage = holder.getView(R.id.iv_history_small);
        TextView tv_desc = holder.getView(R.id.tv_desc);
        TextView tv_title = holder.getView(R.id.tv_title);

        tv_title.setText(model.getTitle());

        TextView tv_desc1 = holder.getView(R.id.tv_desc1);
        tv_desc1.setText(model.getDescription());


        // Every branch sets all three views explicitly, so a recycled holder takes the current
        // mode's visibility whatever it showed before. For example, type 1 hides the small image,
        // tv_desc and tv_desc1.
        if (type == 0) {
            smallImage.setVisibility(View.VISIBLE);
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc1.setVisibility(View.GONE);

        } else {
            smallImage.setVisibility(View.GONE);
            tv_desc.setVisibility(View.GONE);
            tv_desc1.setVisibility(View.GONE);
        }


    }
}
