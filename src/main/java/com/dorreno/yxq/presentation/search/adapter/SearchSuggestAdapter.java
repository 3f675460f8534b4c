/*
 * Shows each search suggestion string in the tv_name view of the given row layout, with no click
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

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchSuggestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final Context context;
    /**
     * Set from the constructor's list and by setData1; convert never reads it, so changing it does
     * not change the rows shown.
     */
    public          List<String> data1;

    public SearchSuggestAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
        data1 = data;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void convert(@NotNull BaseViewHolder helper, String name) {
        TextView tvName = helper.findView(R.id.tv_name);
        // A null entry reaches setText unchanged.
        tvName.setText(name);
    }

    public List<String> getData1() {
        return data1;
    }

    public void setData1(List<String> data1) {
        this.data1 = data1;
    }
}
