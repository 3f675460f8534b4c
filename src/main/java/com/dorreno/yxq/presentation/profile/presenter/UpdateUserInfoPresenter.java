/*
 * Sends an edited MemberInfoBean to the user-info update endpoint. Results are reported through
 * the nested View interface rather than a concrete activity, so any BaseView that implements its
 * two methods can host this presenter. Code 200 reaches updateUserInfoResponse, and other codes or
 * transport failures reach reponseError.
 */
package com.dorreno.yxq.presentation.profile.presenter;

import androidx.annotation.NonNull;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.BaseView;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.MemberInfoBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateUserInfoPresenter extends BasePresenter<EmptyModel, UpdateUserInfoPresenter.View> {
    public static final Logger log = LoggerFactory.getLogger(UpdateUserInfoPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }
    /**
     * These are the two callbacks this presenter invokes on mView. message carries either the
     * server's msg or the onError text.
     */
    public interface View extends BaseView {
        void reponseError(@NonNull String message);
        void updateUserInfoResponse(@NonNull BaseBean2 response);
    }



    /**
     * This is the same request UpdateInfoNormalPresenter.updateUserInfo makes, but it reports
     * through the View interface.
     */
    public void updateUserInfo(MemberInfoBean body) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).updateUserInfo(body), new BaseObserver<BaseBean2>() {
                @Override
                public void onSuccess(BaseBean2 bean) {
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
