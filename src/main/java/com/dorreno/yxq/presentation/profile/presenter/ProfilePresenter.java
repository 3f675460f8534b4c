/*
 * Loads two independent pieces of data for the profile fragment: the current logged-in member and
 * the customer-service info. Both requests follow the same pattern. The subscription goes through
 * addDisposable, code 200 reaches a dedicated view callback, and any other code or transport
 * failure goes to reponseError. The two calls share no state and may be issued in either order.
 */
package com.dorreno.yxq.presentation.profile.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.CustomServiceBean;
import com.dorreno.yxq.bean.LoginMemberInfoBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.profile.view.ProfileFragment;

public class ProfilePresenter extends BasePresenter<EmptyModel, ProfileFragment> {
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取当前登录用户
     * */
    public void getLoginUser() {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).getMemberUser(), new BaseObserver<LoginMemberInfoBean>() {
                @Override
                public void onSuccess(LoginMemberInfoBean bean) {
                    // A non-200 code shows the server's message and skips getLoginUserResponse.
                    if (bean.getCode() != 200) {
                        mView.reponseError(bean.getMsg());
                        return;
                    }
                    mView.getLoginUserResponse(bean);
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取客服信息
     *
     * */
    public void getCustomerService() {
        try {
            // Errors from this request use the same reponseError as getLoginUser, so that callback
            // alone does not say which request failed.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).getCustomerService(), new BaseObserver<CustomServiceBean>() {
                @Override
                public void onSuccess(CustomServiceBean bean) {
                    if (bean.getCode() != 200) {
                        mView.reponseError(bean.getMsg());
                        return;
                    }
                    mView.getCustomerServiceResponse(bean);
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
