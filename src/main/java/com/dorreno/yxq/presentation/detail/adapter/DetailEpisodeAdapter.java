/*
 * Binds each episode TagBean to a tag cell: the episode number, a selected or unselected style,
 * and a lock icon for locked episodes.
 */
package com.dorreno.yxq.presentation.detail.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.TagBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DetailEpisodeAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {


    public final Context context;
    /**
     * Starts as the same list handed to the base adapter; setData1 replaces only this field.
     */
    public List<TagBean> data1;

    public DetailEpisodeAdapter(Context context, int layoutResId, @Nullable List<TagBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data1 = data;
    }

    /**
     * Context.getColor(int) needs API 23, which is why the annotation is here.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void convert(@NotNull BaseViewHolder helper, TagBean item) {
        RelativeLayout rlBg = helper.getView(R.id.rl_hot_tag_bg);
        TextView tagName = helper.getView(R.id.tv_hot_tag);
        ImageView ivLock = helper.getView(R.id.iv_lock);
        tagName.setText(item.getEpisodesItemBean().getEpisodeNo() + "");
        // Both branches set the background and text colour, because recycled holders would
        // otherwise keep the previous item's style.
        if (item.isCheck()) {
            rlBg.setBackgroundResource(R.drawable.bg_tag_sel3);
            tagName.setTextColor(context.getColor(R.color.color_F47044));
        } else {
            rlBg.setBackgroundResource(R.drawable.bg_tag_dis3);
            tagName.setTextColor(context.getColor(R.color.color_666666));
        }
        // GONE, rather than leaving the icon alone, clears a lock left by a recycled locked item.
        if (item.getEpisodesItemBean().isIsLocked()) {
            ivLock.setVisibility(View.VISIBLE);
        } else {
            ivLock.setVisibility(View.GONE);
        }
    }

    public List<TagBean> getData1() {
        return data1;
    }

    /**
     * Reassigns the field only; neither the base adapter's list nor the rows on screen change.
     */
    public void setData1(List<TagBean> data1) {
        this.data1 = data1;
    }
}
