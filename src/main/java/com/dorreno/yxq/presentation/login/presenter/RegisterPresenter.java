/*
 * Requests the SMS code for registration and runs the SMS login call that registers an account,
 * reporting each result to the bound RegisterActivity through mView. Both methods build the call
 * from the YXQApi client and pass it, with a BaseObserver, to addDisposable. A response body whose
 * code is not 200 counts as a failure, and its msg goes to reponseError. Only a body code of 200
 * reaches the view's success callback.
 */
package com.dorreno.yxq.presentation.login.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.SendSmsCodeBean;
import com.dorreno.yxq.bean.SendSmsCodeBodyBean;
import com.dorreno.yxq.bean.SmsLoginBean;
import com.dorreno.yxq.bean.SmsLoginBodyBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.login.view.RegisterActivity;

public class RegisterPresenter extends BasePresenter<EmptyModel, RegisterActivity> {

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 发送验证码-注册
     *
     * @param mobile
     */
    public void sendCode(String mobile) {
        // An exception thrown while the request is being built is caught and only printed, so the
        // view then gets no callback at all.
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class)
                            .SendSmsCode(new SendSmsCodeBodyBean(mobile, 1)),
                    new BaseObserver<SendSmsCodeBean>() {
                        @Override
                        public void onSuccess(SendSmsCodeBean data) {
                            // The call can complete while the body reports failure, so the body
                            // code is checked. For example, code 500 sends msg to reponseError
                            // instead of calling sendCodeResponse.
                            if (data.getCode() != 200) {
                                mView.reponseError(data.getMsg());
                            } else {
                                mView.sendCodeResponse(data);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            mView.reponseError(error);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 注册账号
     *
     * @param bodyBean
     */
    public void registerNum(SmsLoginBodyBean bodyBean) {
        try {
            // Registration goes through the SmsLogin endpoint with the caller's body bean, and
            // success is reported through numberLoginResponse.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class)
                            .SmsLogin(bodyBean),
                    new BaseObserver<SmsLoginBean>() {
                        @Override
                        public void onSuccess(SmsLoginBean data) {
                            if (data.getCode() != 200) {
                                // On failure the view's dialog is closed before the error is
                                // shown. The success branch does not call dialogCancel here.
                                mView.dialogCancel();
                                mView.reponseError(data.getMsg());
                            } else {
                                mView.numberLoginResponse(data);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            mView.dialogCancel();
                            mView.reponseError(error);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
