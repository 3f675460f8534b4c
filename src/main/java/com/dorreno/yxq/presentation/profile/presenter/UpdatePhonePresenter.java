/*
 * Backs UpdatePhoneActivity with three requests. sendCode and sendCode2 both post a
 * SendSmsCodeBodyBean with the fixed value 2 to the SMS-code endpoint. sendCode2 carries the
 * caller's phone, and sendCode passes no number of its own. The two report to different callbacks,
 * sendCodeResponse and sendCode2Response, so the activity can tell which one answered.
 * updateMobile posts an UpdateMobileBodyBean. All three send code 200 to their own callback and
 * everything else to reponseError.
 */
package com.dorreno.yxq.presentation.profile.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.BaseResponseBean;
import com.dorreno.yxq.bean.SendSmsCodeBean;
import com.dorreno.yxq.bean.SendSmsCodeBodyBean;
import com.dorreno.yxq.bean.UpdateMobileBodyBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.profile.view.UpdatePhoneActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdatePhonePresenter extends BasePresenter<EmptyModel, UpdatePhoneActivity> {
    public static final Logger log = LoggerFactory.getLogger(UpdatePhonePresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    public void sendCode() {
        try {
            // Unlike sendCode2, no phone argument is taken here. Only the fixed value 2 comes from
            // this method.
            SendSmsCodeBodyBean body = new SendSmsCodeBodyBean("", 2);
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).SendSmsCode(body), new BaseObserver<SendSmsCodeBean>() {
                @Override
                public void onSuccess(SendSmsCodeBean bean) {
                    // Logged on every arriving response, before the code check.
                    log.error("请求成功");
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

    public void sendCode2(String phone) {
        try {
            SendSmsCodeBodyBean body = new SendSmsCodeBodyBean(phone, 2);
            // Same endpoint and body type as sendCode. Only the phone and the success callback
            // differ.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).SendSmsCode(body), new BaseObserver<SendSmsCodeBean>() {
                @Override
                public void onSuccess(SendSmsCodeBean bean) {
                    log.error("请求成功");
                    if (bean.getCode() != 200) {
                        mView.reponseError(bean.getMsg());
                        return;
                    }
                    mView.sendCode2Response(bean);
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




    public void updateMobile(UpdateMobileBodyBean body) {
        try {
            // The body is forwarded unchanged. A 200 response goes to updateMobileResponse, and
            // any other code shows the server's message.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).updateMobile(body), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean bean) {
                    log.error("请求成功");
                    if (bean.getCode() != 200) {
                        mView.reponseError(bean.getMsg());
                        return;
                    }
                    mView.updateMobileResponse(bean);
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
