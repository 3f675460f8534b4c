/*
 * Shows each ContentModel's title in the tv_name view of the given row layout, with no click
 * handling defined here.
 */
package com.dorreno.yxq.presentation.search.adapter;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.ContentModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchTagAdapter extends BaseQuickAdapter<ContentModel, BaseViewHolder> {
    public final Context context;
    /**
     * Only getData1 and setData1 use this field; the rows come from the list given to the
     * superclass constructor.
     */
    public          List<ContentModel> data1;

    public SearchTagAdapter(Context context, int layoutResId, @Nullable List<ContentModel> data) {
        super(layoutResId, data);
        this.context = context;
        data1 = data;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void convert(@NotNull BaseViewHolder helper, ContentModel item) {
        TextView tvName = helper.findView(R.id.tv_name);
        // Only the title is shown; all other ContentModel fields are ignored in this row.
        tvName.setText(item.getTitle());
    }

    public List<ContentModel> getData1() {
        return data1;
    }

    public void setData1(List<ContentModel> data1) {
        this.data1 = data1;
    }
}
