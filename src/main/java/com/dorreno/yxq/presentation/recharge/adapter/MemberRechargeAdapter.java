/*
 * Binds each SkusBean package to an item_member_buy_vip row, showing its price and name and
 * switching the row background between the selected and unselected images according to the bean's
 * checked flag.
 */
package com.dorreno.yxq.presentation.recharge.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.SkusBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberRechargeAdapter extends BaseQuickAdapter<SkusBean, BaseViewHolder> {
    public static final Logger log = LoggerFactory.getLogger(MemberRechargeAdapter.class);

    public MemberRechargeAdapter(@Nullable List<SkusBean> data) {
        super(R.layout.item_member_buy_vip, data);
    }
    @Override
    public void convert(@NotNull BaseViewHolder holder, SkusBean data) {
        TextView buy_vip_money = holder.getView(R.id.buy_vip_money);
        TextView vip_title = holder.getView(R.id.tv_vip_title);
        // Concatenating with an empty string turns the value into text, so setText gets a String
        // rather than an int, which it would read as a string resource id.
        buy_vip_money.setText(data.getPriceFen() + "");
        vip_title.setText(data.getName());
        View rl_buy_vip = holder.getView(R.id.rl_buy_vip);
        // The checked flag is set by RechargeActivity, so a row changes look only when the
        // activity notifies the adapter after changing flags.
        if (data.isChecked()) {
            rl_buy_vip.setBackgroundResource(R.mipmap.ic_charge_sel);
        } else {
            rl_buy_vip.setBackgroundResource(R.mipmap.ic_charge_dis);
        }
    }
}
