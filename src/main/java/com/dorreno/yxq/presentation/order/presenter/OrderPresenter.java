/*
 * Loads member VIP order history for OrderActivity one page at a time, 20 orders per page. A
 * response with code 200 goes to memberVipOrderPageResponse, while other codes and request
 * failures go to reponseError with their message.
 */
package com.dorreno.yxq.presentation.order.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.MemberVipOrderBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.order.view.OrderActivity;

public class OrderPresenter extends BasePresenter<EmptyModel, OrderActivity> {
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 会员订单记录
     */
    public void memberVipOrderPage(int page) {
        try {
            // mView.pageNum is read when the response arrives, not when the request is sent. For
            // example, if load-more requested page 3 and a refresh then set pageNum back to 1, the
            // page 3 response fails 3 <= 1 and is ignored.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).
                            memberVipOrderPage(page, 20),
                    new BaseObserver<MemberVipOrderBean>() {
                        @Override
                        public void onSuccess(MemberVipOrderBean bean) {
                            if (bean.getCode() == 200) {
                                // A page that a later refresh has made stale is dropped.
                                if (page <= mView.pageNum) mView.memberVipOrderPageResponse(bean);
                            } else
                                mView.reponseError(bean.getMsg());
                        }

                        @Override
                        public void onError(String errorMsg) {
                            mView.reponseError(errorMsg);
                        }
                    });
        } catch (Exception e) {
            // If building the request throws, the exception is only printed and the view gets no
            // callback.
            e.printStackTrace();
        }
    }
}
