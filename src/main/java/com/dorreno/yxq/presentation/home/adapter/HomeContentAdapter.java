/*
 * Binds ContentModel items into rows of the layout given to the constructor, and the type field
 * picks which views are filled. Type 1 sets tv_title and tv_desc and loads iv_cover; type 2 sets
 * tv_title and loads item_center_photo. Any other type leaves the row as inflated. Both branches
 * load the bundled R.mipmap.icon through Glide with a center crop and rounded corners, as the
 * placeholder and as the error image too. The list is also kept in data1, which setData1 only
 * reassigns, without notifying anything.
 */
package com.dorreno.yxq.presentation.home.adapter;

import android.content.Context;
import android.os.Build;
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

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeContentAdapter extends BaseQuickAdapter<ContentModel,BaseViewHolder> {

    public final Context context;
    public List<ContentModel> data1;

    /**
     * Defaults to 1. The layout passed in must contain every view id that the chosen type looks
     * up, or findView finds nothing to bind.
     */
    public int type = 1;


    /**
     * This constructor leaves type at 1.
     */
    public HomeContentAdapter(Context context, int layoutResId, @Nullable List<ContentModel> data1) {
        super(layoutResId,data1);
        this.context=context;
        this.data1=data1;
    }

    /**
     * Passes data1 both to the base adapter and to the data1 field.
     */
    public HomeContentAdapter(Context context, int layoutResId, @Nullable List<ContentModel> data1,int type) {
        super(layoutResId,data1);
        this.context=context;
        this.data1=data1;
        this.type=type;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void convert(@NotNull BaseViewHolder holder, ContentModel item) {
        if(type==1){
            TextView titleTv = holder.findView(R.id.tv_title);
            titleTv.setText(item.getTitle());
            TextView descTv = holder.findView(R.id.tv_desc);
            descTv.setText(item.getTitle());
            ImageView iv = holder.findView(R.id.iv_cover);
            // CenterCrop runs first and RoundedCorners second, so the 20-pixel radius is cut from
            // the already cropped image.
            RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20));
            Glide.with(context)
                    .load(R.mipmap.icon)
                    .apply(options)
                    .placeholder(R.mipmap.icon) // 占位图，加载过程中显示
                    .error(R.mipmap.icon) // 加载失败显示的图片
                    .into(iv);
        }else if(type==2){
            TextView titleTv = holder.findView(R.id.tv_title);
            titleTv.setText(item.getTitle());
            ImageView iv = holder.findView(R.id.item_center_photo);
            // Same transform as type 1; only the target view id differs.
            RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20));
            Glide.with(context)
                    .load(R.mipmap.icon)
                    .apply(options)
                    .placeholder(R.mipmap.icon) // 占位图，加载过程中显示
                    .error(R.mipmap.icon) // 加载失败显示的图片
                    .into(iv);
        }
    }

    /**
     * Returns the stored field as is, which is null when the adapter was built with a null list.
     */
    public List<ContentModel> getData1() {
        return data1;
    }

    public void setData1(List<ContentModel> data1) {
        this.data1 = data1;
    }


}
