/*
 * Sends three requests through YXQApi (current VIP status, the VIP package list and VIP order
 * creation) and hands each result to RechargeActivity. Each request is registered with
 * addDisposable together with a BaseObserver. A reply reaches its view callback only when its code
 * is 200; any other code sends the reply's message to reponseError, and transport errors go there
 * too. Exceptions thrown while building a request are printed and swallowed, so the view hears
 * nothing in that case.
 */
package com.dorreno.yxq.presentation.recharge.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.CreateOrderBodyBean;
import com.dorreno.yxq.bean.MemberVipBean;
import com.dorreno.yxq.bean.MemberVipPackageBean;
import com.dorreno.yxq.bean.OrderBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.recharge.view.RechargeActivity;

public class RechargePresenter extends BasePresenter<EmptyModel, RechargeActivity> {
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void getMemberVipCurrent(){
        try {
            // The view method that runs depends on the reply code: getMemberVipCurrentResponse on
            // 200, reponseError with the server message otherwise.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).getMemberVipCurrent(), new BaseObserver<MemberVipBean>() {
                        @Override
                        public void onSuccess(MemberVipBean memberVipBean) {
                            if (memberVipBean.getCode()!=200){
                                mView.reponseError(memberVipBean.getMsg());
                            }else {
                                mView.getMemberVipCurrentResponse(memberVipBean);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            mView.reponseError(msg);
                        }
                    }
            );
        } catch (Exception e) {
            // Only failures while setting up the request land here; no view callback runs after
            // them.
            e.printStackTrace();
        }
    }

    public void getMemberVipList(){
        try {
            // Same pattern as the status call; on success the activity rebuilds its package grid
            // from this reply.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).getMemberVipList(), new BaseObserver<MemberVipPackageBean>() {
                        @Override
                        public void onSuccess(MemberVipPackageBean memberVipPackageBean) {
                            if (memberVipPackageBean.getCode()!=200){
                                mView.reponseError(memberVipPackageBean.getMsg());
                            }else {
                                mView.getMemberVipListResponse(memberVipPackageBean);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            mView.reponseError(msg);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getPayOrder(CreateOrderBodyBean createOrderBodyBean){
        try {
            // The body passed in goes straight to getVipOrder. Both outcomes end in a view method
            // that dismisses the dialog and re-enables the purchase button.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).getVipOrder(createOrderBodyBean), new BaseObserver<OrderBean>() {
                        @Override
                        public void onSuccess(OrderBean orderBean) {
                            // The test is written the other way round from the calls above, but
                            // the rule is the same: only code 200 counts as success.
                            if (orderBean.getCode() == 200){
                                mView.getOrderResponse(orderBean);
                            }else {
                                mView.reponseError(orderBean.getMsg());
                            }

                        }

                        @Override
                        public void onError(String msg) {
                            mView.reponseError(msg);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
