/*
 * Binds order items into list rows: convert puts each item's package name into tv_score_tip and
 * its creation time into tv_score_time.
 */
package com.dorreno.yxq.presentation.order.adapter;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.OrderItemBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OrderAdapter extends BaseQuickAdapter<OrderItemBean, BaseViewHolder> {
    public final Context context;
    /**
     * Holds the list given to the constructor; setData1 only replaces this field, while the rows
     * shown come from the list passed to super and from later adapter calls such as addData.
     */
    public List<OrderItemBean> data1;

    public OrderAdapter(Context context, int layoutResId, @Nullable List<OrderItemBean> data1) {
        super(layoutResId, data1);
        this.context = context;
        this.data1 = data1;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, OrderItemBean monthScoreItemBean) {

        TextView tv_score_tip = baseViewHolder.findView(R.id.tv_score_tip);
        tv_score_tip.setText(monthScoreItemBean.getPackageName());
        TextView tv_score_time = baseViewHolder.findView(R.id.tv_score_time);
        tv_score_time.setText(monthScoreItemBean.getCreateTime());
    }




    public List<OrderItemBean> getData1() {
        return data1;
    }

    public void setData1(List<OrderItemBean> data1) {
        this.data1 = data1;
    }


}
