/*
 * Runs the VIP membership screen: the member's profile from SharedUtil, current VIP status, a
 * three-column grid of packages to buy, and a choice between two pay types. initData wires the
 * click listeners, restores the saved pay type, builds the adapter and asks RechargePresenter for
 * status and packages. Replies come back through getMemberVipCurrentResponse,
 * getMemberVipListResponse, getOrderResponse or reponseError. The list field is the adapter's own
 * data, so it is changed in place and the adapter notified, while selectVip tracks the checked
 * entry. Purchase disables its button and shows a dialog; an order or error callback restores
 * both.
 */
package com.dorreno.yxq.presentation.recharge.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorreno.yxq.R;
import com.dorreno.yxq.base.BaseNormalActivity;
import com.dorreno.yxq.bean.CreateOrderBodyBean;
import com.dorreno.yxq.bean.MemberInfoBean;
import com.dorreno.yxq.bean.MemberVipBean;
import com.dorreno.yxq.bean.MemberVipPackageBean;
import com.dorreno.yxq.bean.OrderBean;
import com.dorreno.yxq.bean.SkusBean;
import com.dorreno.yxq.databinding.ActivityRechargeVipBinding;
import com.dorreno.yxq.presentation.recharge.adapter.MemberRechargeAdapter;
import com.dorreno.yxq.presentation.recharge.presenter.RechargePresenter;
import com.dorreno.yxq.utils.HelperUtils;
import com.dorreno.yxq.utils.SharedUtil;
import com.dorreno.yxq.utils.SpacesItemDecoration;
import com.dorreno.yxq.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class RechargeActivity extends BaseNormalActivity<RechargePresenter> {
    /**
     * Assigned in getLayoutID; every other method reaches views through it.
     */
    public ActivityRechargeVipBinding binding;

    /**
     * Becomes "wx_app" or "alipay_app" through initSelectPayType or the pay rows. It stays null if
     * the saved value matches neither, and purchase then only shows a toast.
     */
    public String payType = null;
    public MemberRechargeAdapter adapter;
    /**
     * The checked package, set when the list loads or when a grid item is tapped; purchase reads
     * its id.
     */
    public SkusBean selectVip;

    /**
     * The same instance is handed to the adapter, so it is cleared and refilled, never replaced.
     */
    public final List<SkusBean> list = new ArrayList<>();

    @Override
    public View getLayoutID() {
        binding = ActivityRechargeVipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.title.icBack.setOnClickListener(this);
        binding.title.tvOneTitle.setText("会员中心");

        initSelectPayType();

        mPresenter.getMemberVipCurrent();

        MemberInfoBean member = SharedUtil.getMember();
        if (member != null) {
            binding.tvNickname.setText(member.getNickname());
            HelperUtils.glideImage(this,member.getAvatar(), R.mipmap.ic_person_deault_logo,R.mipmap.ic_person_deault_logo,binding.ivMemberHead);
        }

        // The adapter must exist before the package list is requested, because
        // getMemberVipListResponse calls adapter.notifyDataSetChanged.
        initAdapter();
        mPresenter.getMemberVipList();

        binding.purchase.setOnClickListener(this);
        binding.ivPayAlipay.setOnClickListener(this);
        binding.ivPayWechat.setOnClickListener(this);
        binding.rlPayWechat.setOnClickListener(this);
        binding.rlPayAlipay.setOnClickListener(this);


    }

    public final void initSelectPayType() {

        // This local shadows the field, so the assignments below use this.payType. For example, a
        // saved "wx_app" checks WeChat, while an empty or null value falls back to Alipay. Any
        // other string leaves the icons untouched and the field null.
        String payType = SharedUtil.getPayType();
        if (!TextUtils.isEmpty(payType)) {
            if (payType.equals("wx_app")) {
                binding.ivPayWechat.setSelected(true);
                binding.ivPayAlipay.setSelected(false);
                binding.ivPayWechat.setImageResource(R.mipmap.ic_pay_checked);
                binding.ivPayAlipay.setImageResource(R.mipmap.ic_pay_unchecked);
                this.payType = "wx_app";
            } else if (payType.equals("alipay_app")) {
                binding.ivPayWechat.setSelected(false);
                binding.ivPayAlipay.setSelected(true);
                binding.ivPayWechat.setImageResource(R.mipmap.ic_pay_unchecked);
                binding.ivPayAlipay.setImageResource(R.mipmap.ic_pay_checked);
                this.payType = "alipay_app";
            }
        } else {
            binding.ivPayWechat.setSelected(false);
            binding.ivPayAlipay.setSelected(true);
            binding.ivPayWechat.setImageResource(R.mipmap.ic_pay_unchecked);
            binding.ivPayAlipay.setImageResource(R.mipmap.ic_pay_checked);
            this.payType = "alipay_app";
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    public final void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.memberRv.setLayoutManager(gridLayoutManager);
        adapter = new MemberRechargeAdapter(list);
        binding.memberRv.setAdapter(adapter);

        // The 8dp spacing is converted to pixels for the current screen density before it reaches
        // the decoration.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(UIUtil.dip2px(this, 8), 1008);
        binding.memberRv.addItemDecoration(spacesItemDecoration);
        // Only the tapped package stays checked
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // For example, with three packages and a tap at position 1, entries 0 and 2 are
            // cleared and 1 is set.
            for (int i1 = 0; i1 < list.size(); i1++) {
                if (position == i1) {
                    list.get(i1).setChecked(true);
                } else {
                    list.get(i1).setChecked(false);
                }
            }

            selectVip = list.get(position);

            // The whole grid is redrawn so the previously selected row's background reverts as
            // well.
            adapter.notifyDataSetChanged();

        });

    }

    @Override
    public RechargePresenter getmPresenterInstance() {
        return new RechargePresenter();
    }

    @Override
    public void myToast(String mess) {
        ToastUtil.showShort(mContext, mess);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.purchase) {
            // selectVip is assigned when the package list loads with at least one entry or when a
            // package is tapped.
            int packageId = selectVip.getId();
            if (!TextUtils.isEmpty(payType)) {
                // The button stays disabled until getOrderResponse or reponseError re-enables it,
                // which blocks repeat orders while one is in flight.
                v.setEnabled(false);
                dialogShow();
                CreateOrderBodyBean createOrderBodyBean = new CreateOrderBodyBean();
                // The order body carries only the package id.
                createOrderBodyBean.setPackageId(packageId);
                mPresenter.getPayOrder(createOrderBodyBean);
            } else {
                myToast("请选择支付方式");
            }
        } else if (id == R.id.iv_pay_wechat) {
            // Tapping the icon or its surrounding row (next branch) has the same effect. Selected
            // state and image are both set on both icons so the pair never shows two choices.
            binding.ivPayWechat.setSelected(true);
            binding.ivPayAlipay.setSelected(false);
            binding.ivPayWechat.setImageResource(R.mipmap.ic_pay_checked);
            binding.ivPayAlipay.setImageResource(R.mipmap.ic_pay_unchecked);
            payType = "wx_app";
        } else if (id == R.id.rl_pay_wechat) {
            binding.ivPayWechat.setSelected(true);
            binding.ivPayAlipay.setSelected(false);
            binding.ivPayWechat.setImageResource(R.mipmap.ic_pay_checked);
            binding.ivPayAlipay.setImageResource(R.mipmap.ic_pay_unchecked);
            payType = "wx_app";
        } else if (id == R.id.iv_pay_alipay) {
            binding.ivPayWechat.setSelected(false);
            binding.ivPayAlipay.setSelected(true);
            binding.ivPayWechat.setImageResource(R.mipmap.ic_pay_unchecked);
            binding.ivPayAlipay.setImageResource(R.mipmap.ic_pay_checked);
            payType = "alipay_app";
        } else if (id == R.id.rl_pay_alipay) {
            binding.ivPayWechat.setSelected(false);
            binding.ivPayAlipay.setSelected(true);
            binding.ivPayWechat.setImageResource(R.mipmap.ic_pay_unchecked);
            binding.ivPayAlipay.setImageResource(R.mipmap.ic_pay_checked);
            payType = "alipay_app";
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void reponseError(String msg) {
        // All three presenter requests share this path. It always dismisses the dialog and
        // re-enables purchase, even when the failure came from the status or list load.
        dialogCancel();
        binding.purchase.setEnabled(true);
        myToast(msg);
    }

    public void getMemberVipCurrentResponse(MemberVipBean memberVipBean) {
        // An active membership shows the expiry exactly as the server returned it; otherwise a
        // not-yet-member message replaces it.
        if (memberVipBean.getData().isVipActive()) {
            binding.ivMemberKing.setImageResource(R.mipmap.is_vip_true);
            binding.tvMemberExptime.setText("会员有效期：" + memberVipBean.getData().getVipExpireAt());
        } else {
            binding.ivMemberKing.setImageResource(R.mipmap.is_vip_false);
            binding.tvMemberExptime.setText("尚未开通会员，无法享受会员权益");
        }
    }

    public void getOrderResponse(OrderBean orderBean) {
        // There is no payment SDK: the order is created and stays unpaid.
        dialogCancel();
        binding.purchase.setEnabled(true);
        // The server's message for the created order is shown to the user.
        myToast(orderBean.getMsg());
    }

    public void getMemberVipListResponse(MemberVipPackageBean memberVipPackageBean) {
        // Clearing first keeps repeated loads from duplicating packages.
        list.clear();
        if(memberVipPackageBean.getData().size()>0){
            // The first package is pre-checked so a purchase has a target without a tap. For
            // example, with packages [A, B, C], A is checked and the loop sets selectVip to A. If
            // the server also marks a later entry as checked, the last checked entry wins.
            memberVipPackageBean.getData().get(0).setChecked(true);

            for (int i = 0; i < memberVipPackageBean.getData().size(); i++) {
                list.add(memberVipPackageBean.getData().get(i));
                if (memberVipPackageBean.getData().get(i).isChecked()){
                    selectVip= list.get(i);
                }
            }
        }
        // This runs even for an empty reply, so a stale grid is cleared.
        adapter.notifyDataSetChanged();
    }

}
