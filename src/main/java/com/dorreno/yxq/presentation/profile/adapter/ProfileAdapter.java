/*
 * Fills each profile list row with an icon and a title taken from a ProfileBean, one row per
 * element of the list given at construction.
 */
package com.dorreno.yxq.presentation.profile.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.ProfileBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProfileAdapter extends BaseQuickAdapter<ProfileBean, BaseViewHolder> {
    /**
     * After construction this holds exactly the dataList reference the caller passed, including
     * null, and not the initial empty list.
     */
    public List<ProfileBean> list = new ArrayList<>();
    public final Context context;
    public ProfileAdapter(Context context, int layoutResID, @Nullable List<ProfileBean> dataList) {
        super(layoutResID, dataList);
        this.context = context;
        list = dataList;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ProfileBean bean) {
        // getResourceID is used directly as a drawable resource id.
        holder.setImageResource(R.id.img, bean.getResourceID());
        holder.setText(R.id.tv_title, bean.getTitle());

    }
}
