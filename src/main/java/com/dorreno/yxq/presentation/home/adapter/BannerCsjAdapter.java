/*
 * Builds banner pages from BannerListBean items, choosing for each item between an ad slot and a
 * clickable cover image. getItemViewType returns the bean's type. onCreateHolder builds an empty
 * full-size FrameLayout for type 2 and a full-size, center-cropped ImageView for any other type,
 * and onBindView fills that view. Type 2 pages pass the position bean stored under
 * "home_top_recommend_feed" in the application's positionMap to TTAdManagerHolder. Other pages
 * load their cover with Glide and open a content screen on tap.
 */
package com.dorreno.yxq.presentation.home.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.BannerListBean;
import com.dorreno.yxq.presentation.detail.view.DetailActivity;
import com.dorreno.yxq.presentation.detail.view.TiktokVideoActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BannerCsjAdapter extends BannerAdapter<BannerListBean,RecyclerView.ViewHolder> {
    public static final Logger log = LoggerFactory.getLogger(BannerCsjAdapter.class);
    /**
     * Used both as the context for ad loading and as the launcher for the content screens.
     */
    public Activity activity;

    public BannerCsjAdapter(Activity activity, List<BannerListBean> datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int realPosition) {
        // The bean's type becomes the view type, so the holder choice and the bind branch always
        // follow the same value.
        BannerListBean data = getRealData(realPosition);
        return data.getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Only an exact 2 gets an ad container; 0, 1 or any other value falls through to the image
        // branch.
        if(viewType==2){
            FrameLayout adContainer = new FrameLayout(parent.getContext());
            adContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            return new AdHolder(adContainer);
        }else {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ImageHolder(imageView);
        }


    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, final BannerListBean data, int position, int size) {

        if(data.getType()==2){
            // If no bean is registered under this key, the ad page stays an empty FrameLayout.
            AdPositionBean adPositionBean = MyApplication.getApplication().positionMap.get("home_top_recommend_feed");
            if(adPositionBean!=null){
                // The row's FrameLayout from onCreateHolder is passed along with the position
                // bean.
                TTAdManagerHolder.loadAdWithType(activity,holder.itemView,adPositionBean,0);
            }
        }else{
            // This cast holds because onCreateHolder creates an ImageView for every type other
            // than 2.
            ImageView imageView = (ImageView) holder.itemView;
            Glide.with(imageView.getContext())
                    .load(data.getCoverUrl())
                    .into(imageView);
            // The listener is set again on each bind, so a recycled view opens the bean that is
            // bound now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("content_id",data.getId());
                    // getCategory() must be non-null here. Only an exact "短剧" opens
                    // TiktokVideoActivity, and any other value opens DetailActivity with the same
                    // "content_id" bundle.
                    if(data.getCategory().equals("短剧")){
                        TiktokVideoActivity.newInstance(activity,bundle);
                    }else{
                        DetailActivity.newInstance(activity,bundle);
                    }
                }
            });
        }

    }

    /**
     * 图片的ViewHolder
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {

        public ImageHolder(ImageView view) {
            super(view);

        }
    }

    public static class AdHolder extends RecyclerView.ViewHolder {

        public AdHolder(FrameLayout view) {
            super(view);

        }
    }

}
