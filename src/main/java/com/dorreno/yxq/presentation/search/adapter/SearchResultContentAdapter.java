/*
 * Holds a ContentModel list, a layout id and a type value for a search result list, but convert
 * binds nothing, so each row shows its layout exactly as inflated.
 */
package com.dorreno.yxq.presentation.search.adapter;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.bean.ContentModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchResultContentAdapter extends BaseQuickAdapter<ContentModel, BaseViewHolder> {
    public final Context context;
    public          List<ContentModel> data1;
    /**
     * Stays 1 unless the four-argument constructor sets it; no shown method reads it.
     */
    public          int                type = 1;

    public SearchResultContentAdapter(Context context, int layoutResId, @Nullable List<ContentModel> data) {
        super(layoutResId, data);
        this.context = context;
        data1 = data;
    }

    public SearchResultContentAdapter(Context context, int layoutResId, @Nullable List<ContentModel> data, int type) {
        super(layoutResId, data);
        this.context = context;
        data1 = data;
        this.type = type;
    }

    /**
     * The empty body leaves recycled rows untouched, so no per-item data ever reaches the views.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void convert(@NotNull BaseViewHolder helper, ContentModel item) {
    }

    public List<ContentModel> getData1() {
        return data1;
    }

    public void setData1(List<ContentModel> data1) {
        this.data1 = data1;
    }
}
