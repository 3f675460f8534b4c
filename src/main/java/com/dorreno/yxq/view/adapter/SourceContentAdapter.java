/*
 * Binds TagBean items to a list of source names, showing each item's provider name and coloring it
 * by its checked flag. BaseQuickAdapter calls convert for each row it shows, and data1 is a
 * separate list kept beside the adapter's data through its getter and setter.
 */
package com.dorreno.yxq.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.TagBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SourceContentAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {

    public final Context context;


    public SourceContentAdapter(Context context, int layoutResId, @Nullable List<TagBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, TagBean item) {
        TextView sourceName = helper.getView(R.id.tv_source_name);
        sourceName.setText(item.getSourceItemBean().getProviderName());
        // Both branches set a color because a recycled row would otherwise keep the previous
        // item's checked or unchecked color.
        if (item.isCheck()){
            sourceName.setTextColor(context.getColor(R.color.color_F47044));
        }else{
            sourceName.setTextColor(context.getColor(R.color.color_666666));
        }
    }

    public List<TagBean> data1;

    public List<TagBean> getData1() {
        return data1;
    }

    public void setData1(List<TagBean> data1) {
        this.data1 = data1;
    }

}
