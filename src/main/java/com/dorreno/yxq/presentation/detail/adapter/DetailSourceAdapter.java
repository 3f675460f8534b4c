/*
 * Binds source TagBeans to a cell showing the provider name, with an accent colour and marker icon
 * when the item is checked. Only type 1 items are bound; data1 mirrors the constructor list
 * separately from the base adapter.
 */
package com.dorreno.yxq.presentation.detail.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.TagBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DetailSourceAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {


    public final Context context;
    public List<TagBean> data1;

    public DetailSourceAdapter(Context context, int layoutResId, @Nullable List<TagBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data1 = data;
    }

    /**
     * Context.getColor(int) needs API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void convert(@NotNull BaseViewHolder helper, TagBean item) {
        // Items of any other type get no binding, so a recycled holder keeps the text and colours
        // of the item it last showed.
        if (item.getType() == 1) {
            TextView tagName = helper.findView(R.id.tv_hot_tag);
            tagName.setText(item.getSourceItemBean().getProviderName());
            ImageView ivTag = helper.findView(R.id.iv_tag);
            // Each branch sets both colour and marker visibility, so recycled views never mix
            // states.
            if (item.isCheck()) {
                tagName.setTextColor(context.getColor(R.color.color_F47044));
                ivTag.setVisibility(View.VISIBLE);
            } else {
                tagName.setTextColor(context.getColor(R.color.color_333333));
                ivTag.setVisibility(View.GONE);
            }
        }
    }

    public List<TagBean> getData1() {
        return data1;
    }

    /**
     * Only the field changes; the displayed list does not.
     */
    public void setData1(List<TagBean> data1) {
        this.data1 = data1;
    }

}
