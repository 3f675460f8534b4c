/*
 * Binds TagBean items as selectable tag chips. Each row's label comes from one of three nested
 * beans, chosen by the item's type, and its background and text colour follow the item's checked
 * flag. The adapter also keeps its own reference to the list it was built with, next to the base
 * adapter's data.
 */
package com.dorreno.yxq.presentation.filter.adapter;

import android.content.Context;
import android.os.Build;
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

public class FilterAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {
    public final Context context;
    public List<TagBean> data1;
    public FilterAdapter(Context context, int layoutResId, @Nullable List<TagBean> data1) {
        super(layoutResId, data1);
        this.context=context;
        this.data1 = data1;

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void convert(@NotNull BaseViewHolder baseViewHolder, TagBean item) {
        RelativeLayout rlHotTagBg = baseViewHolder.getView(R.id.rl_hot_tag_bg);
        TextView tvHotTag = baseViewHolder.getView(R.id.tv_hot_tag);
        // Label source by type: 0 uses getTag().getLabel(), 4 uses getTabsBean().getLabel() and 5
        // uses getRankingCategoryBean().getName(). Any other type leaves the TextView as an
        // earlier bind left it.
        if (item.getType()==0){
            tvHotTag.setText(item.getTag().getLabel());
        }else if (item.getType()==4){
            tvHotTag.setText(item.getTabsBean().getLabel());
        }else if (item.getType()==5){
            tvHotTag.setText(item.getRankingCategoryBean().getName());
        }
        if (item.isCheck()){
            rlHotTagBg.setBackgroundResource(R.drawable.bg_tag_sel);
            // Context.getColor needs API 23, hence the RequiresApi annotation on convert.
            tvHotTag.setTextColor(context.getColor(R.color.color_F47044));
        }else{
            rlHotTagBg.setBackgroundResource(R.drawable.bg_tag_dis);
            tvHotTag.setTextColor(context.getColor(R.color.color_666666));
        }
    }

    public List<TagBean> getData1() {
        return data1;
    }

    /**
     * Reassigns only this field; the base adapter's data is not replaced and no change is
     * notified.
     */
    public void setData1(List<TagBean> data1) {
        this.data1 = data1;
    }
}
