/*
 * Runs the phone-binding flow in two requests. sendCode asks the server for an SMS code for a
 * number. registerNum then posts the caller's SmsLoginBodyBean to the SMS-login endpoint. Each
 * subscription is tracked through addDisposable and reports to BindPhoneActivity. A code of 200
 * reaches the matching response callback. Other codes and transport failures both end in
 * reponseError.
 */
package com.dorreno.yxq.presentation.profile.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.SendSmsCodeBean;
import com.dorreno.yxq.bean.SendSmsCodeBodyBean;
import com.dorreno.yxq.bean.SmsLoginBean;
import com.dorreno.yxq.bean.SmsLoginBodyBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.profile.view.BindPhoneActivity;

public class BindPhonePresenter extends BasePresenter<EmptyModel, BindPhoneActivity> {
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }



    /**
     * 发送短信验证码
     *
     * */
    public void sendCode(String phone) {
        try {
            // The body pairs the phone with the fixed value 1. UpdatePhonePresenter builds the
            // same body type with 2.
            SendSmsCodeBodyBean body = new SendSmsCodeBodyBean(phone, 1);
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).SendSmsCode(body), new BaseObserver<SendSmsCodeBean>() {
                @Override
                public void onSuccess(SendSmsCodeBean bean) {
                    // Non-200 codes return early, so sendCodeResponse only ever receives a
                    // successful bean.
                    if (bean.getCode() != 200) {
                        mView.reponseError(bean.getMsg());
                        return;
                    }
                    mView.sendCodeResponse(bean);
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
     * 短信验证码登录
     *
     * */
    public void registerNum(SmsLoginBodyBean body) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).SmsLogin(body), new BaseObserver<SmsLoginBean>() {
                @Override
                public void onSuccess(SmsLoginBean bean) {
                    // Both failure paths call dialogCancel before reponseError. The success path
                    // leaves the dialog to numberLoginResponse.
                    if (bean.getCode() != 200) {
                        mView.dialogCancel();
                        mView.reponseError(bean.getMsg());
                        return;
                    }
                    mView.numberLoginResponse(bean);
                }

                @Override
                public void onError(String msg) {
                    mView.dialogCancel();
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
