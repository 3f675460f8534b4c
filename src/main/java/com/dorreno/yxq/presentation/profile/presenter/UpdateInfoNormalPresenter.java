/*
 * Backs UpdateUserInfoActivity. getLoginUser loads the current member's info, and updateUserInfo
 * sends an edited MemberInfoBean. Both subscriptions go through addDisposable. Code 200 reaches
 * the matching response callback, while other codes and transport failures reach reponseError. The
 * presenter keeps no state between the two calls, so the activity chooses their order.
 */
package com.dorreno.yxq.presentation.profile.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.LoginMemberInfoBean;
import com.dorreno.yxq.bean.MemberInfoBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.profile.view.UpdateUserInfoActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateInfoNormalPresenter extends BasePresenter<EmptyModel, UpdateUserInfoActivity> {
    public static final Logger log = LoggerFactory.getLogger(UpdateInfoNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void getLoginUser() {
        try {
            // This is the same member request ProfilePresenter makes, but the result is delivered
            // to the activity's getLoginUserResponse.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).getMemberUser(), new BaseObserver<LoginMemberInfoBean>() {
                @Override
                public void onSuccess(LoginMemberInfoBean bean) {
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



    public void updateUserInfo(MemberInfoBean body) {
        try {
            // The body is sent as given, and the server's verdict comes back as a BaseBean2.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).updateUserInfo(body), new BaseObserver<BaseBean2>() {
                @Override
                public void onSuccess(BaseBean2 bean) {
                    // This line is logged for every response that arrives, before the code is
                    // checked, including non-200 ones.
                    log.error("请求成功");
                    if (bean.getCode() != 200) {
                        mView.reponseError(bean.getMsg());
                        return;
                    }
                    mView.updateUserInfoResponse(bean);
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
