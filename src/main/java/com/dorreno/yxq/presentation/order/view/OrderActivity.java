/*
 * Shows the member's order history as a paged list with pull-to-refresh and load-more, plus an
 * interstitial ad and a banner ad when their positions are configured. pageNum is shared state:
 * the refresh and load-more listeners set it before calling OrderPresenter.memberVipOrderPage, and
 * the presenter compares each response's page with it to drop stale pages. The response and error
 * handlers roll pageNum back when a page fails or comes back empty. Page 1 replaces the list,
 * while later pages are appended.
 */
package com.dorreno.yxq.presentation.order.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.base.BaseNormalActivity;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.MemberVipOrderBean;
import com.dorreno.yxq.databinding.ActivityOrderBinding;
import com.dorreno.yxq.presentation.order.adapter.OrderAdapter;
import com.dorreno.yxq.presentation.order.presenter.OrderPresenter;
import com.dorreno.yxq.presentation.profile.view.MyFullScreenVideoAdListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;

public class OrderActivity extends BaseNormalActivity<OrderPresenter> {

    public ActivityOrderBinding binding;
    /**
     * Starts at 1; page 1 means the list is replaced, and higher pages mean rows are appended.
     */
    public int pageNum = 1;
    public OrderAdapter adapter;
    /**
     * Kept as a field so destroy can release the loaded full-screen ad's mediation manager.
     */
    public MyFullScreenVideoAdListener myFullScreenVideoAdListener;

    public static void newInstance(Context mContext) {
        Intent intent = new Intent(mContext, OrderActivity.class);
        mContext.startActivity(intent, new Bundle());
    }

    @Override
    public View getLayoutID() {
        binding = ActivityOrderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //插屏广告
        AdPositionBean topInterstitial = MyApplication.getApplication().positionMap.get("my_order_detail_interstitial");
        // The interstitial is loaded only when the position map has an entry for this screen, and
        // an existing listener is reused.
        if (topInterstitial != null) {
            if (myFullScreenVideoAdListener == null)
                myFullScreenVideoAdListener = new MyFullScreenVideoAdListener(this);
            TTAdManagerHolder.loadAdWithType(this, topInterstitial, myFullScreenVideoAdListener);
        }
        AdPositionBean positionBean = MyApplication.getApplication().positionMap.get("my_order_detail_inner_banner");
        if (positionBean != null) {
            // 延后100毫秒去加载广告
            binding.containerAd.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TTAdManagerHolder.loadAdWithType(OrderActivity.this, binding.containerAd, positionBean);
                }
            }, 100L);
        } else {
            // Without a banner position the ad container is hidden so it takes no space.
            binding.containerAd.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

        binding.orderTop.icBack.setOnClickListener(this);
        binding.orderTop.tvOneTitle.setText("订单明细");

        binding.rvOrder.setVisibility(View.VISIBLE);
        binding.rvOrder.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, and the first page request follows immediately.
        adapter = new OrderAdapter(mContext, R.layout.item_order, new ArrayList<>());
        binding.rvOrder.setAdapter(adapter);
        mPresenter.memberVipOrderPage(pageNum);
        setSmartRefresh();
    }

    public final void setSmartRefresh() {
        SmartRefreshLayout mRefreshLayout = binding.refreshLayout;
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        mRefreshLayout.setRefreshHeader(classicsHeader);

        BallPulseFooter BallPulseFooter2 = new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale);
        mRefreshLayout.setRefreshFooter(BallPulseFooter2);
        //刷新
        mRefreshLayout.setOnRefreshListener(refresh -> {
            // Resetting to 1 before the request makes the response replace the list, and makes the
            // presenter drop responses to earlier load-more requests for higher pages.
            pageNum = 1;
            mPresenter.memberVipOrderPage(pageNum);
            // The header is closed after 1000 ms, independently of when the response arrives.
            refresh.finishRefresh(1000);
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(load -> {
            // pageNum is incremented before the request. After an error or an empty page it is
            // rolled back, so the next load-more asks for the same page again.
            mPresenter.memberVipOrderPage(++pageNum);
            // The footer is closed after 1000 ms, independently of the response. For example, with
            // pageNum at 2, load-more asks for page 3; if that fails, pageNum returns to 2 and the
            // next load-more asks for page 3 again.
            load.finishLoadMore(1000);
        });
    }

    @Override
    public OrderPresenter getmPresenterInstance() {
        return new OrderPresenter();
    }

    @Override
    public void destroy() {
        // Each level is checked because the ad or its mediation manager may never have been
        // created, for example when no interstitial position was configured.
        if (myFullScreenVideoAdListener != null) {
            if (myFullScreenVideoAdListener.getmTTFullScreenVideoAd() != null) {
                if (myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager() != null) {
                    myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager().destroy();
                }
            }
        }
    }

    @Override
    public void reponseError(String errorMessage) {
        dialogCancel();
        // The rollback stops at 1. An error on page 4 moves pageNum back to 3, but an error on
        // page 1 leaves it at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        myToast(errorMessage);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();
        }
    }

    public void memberVipOrderPageResponse(MemberVipOrderBean memberVipOrderBean) {
        //添加数据
        if (pageNum == 1) {
            //先去清空list
            adapter.setNewInstance(new ArrayList<>());
            // An empty first page shows the "no data" empty view; when data is null the list
            // simply stays cleared.
            if (memberVipOrderBean.getData() != null && memberVipOrderBean.getData().getList().size() <= 0) {
                View emptyView = getLayoutInflater().inflate(R.layout.empty_list_view, null);
                //设置提示语
                TextView tvNoData = (TextView) emptyView.findViewById(R.id.tv_no_data);
                tvNoData.setText("暂无数据");
                adapter.setEmptyView(emptyView);
            } else if (memberVipOrderBean.getData() != null) {
                adapter.addData(memberVipOrderBean.getData().getList());
            }
        } else if (memberVipOrderBean.getData() != null) {
            if (memberVipOrderBean.getData().getList().size() > 0) {
                adapter.addData(memberVipOrderBean.getData().getList());
            } else {
                // An empty later page undoes the increment. For example, if page 4 is empty,
                // pageNum goes back to 3, so the next load-more asks for page 4 again.
                pageNum--;
                myToast("没有更多数据了");
            }
        }
    }
}
