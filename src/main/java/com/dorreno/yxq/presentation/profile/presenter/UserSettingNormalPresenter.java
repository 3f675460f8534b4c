/*
 * Sends two network requests for the user settings screen, a version check and a logout, and
 * passes each result back to the bound UserSettingActivity. Each request is registered through
 * addDisposable with a BaseObserver, so its reply arrives in onSuccess or onError. The view then
 * gets either its specific response method or reponseError. An exception thrown while the request
 * is being built is caught and printed, and in that case the view gets no callback at all.
 */
package com.dorreno.yxq.presentation.profile.presenter;

import android.content.Context;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.CheckVersion2Bean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.profile.view.UserSettingActivity;
import com.dorreno.yxq.utils.DeviceUtil;
import com.dorreno.yxq.utils.HelperUtils;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class UserSettingNormalPresenter extends BasePresenter<EmptyModel, UserSettingActivity> {

    /**
     * An EmptyModel is enough here because both requests call the YXQApi interface directly
     * through IHttpClient.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void checkVersion2(Context context) {//更新
        try {
            // The installed version code and the channel name are sent with the platform value
            // "android" as the versionDetection arguments.
            Integer versionCode = DeviceUtil.getVersionCode(context);
            String channelName = HelperUtils.getChannelName(context);
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).versionDetection("android", channelName, versionCode), new BaseObserver<CheckVersion2Bean>() {
                @Override
                public void onSuccess(CheckVersion2Bean response) {
                    // A successful reply can still carry a failing business code: only code 200
                    // reaches checkVersion2Response, and any other code shows the server's message
                    // through reponseError.
                    if (response.getCode() == 200) {
                        mView.checkVersion2Response(response);
                    } else {
                        mView.reponseError(response.getMsg());
                    }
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

    public void loginOut() {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).loginOut(), new BaseObserver<BaseBean2>() {
                @Override
                public void onSuccess(BaseBean2 response) {
                    // A successful logout is logged at error level, and the whole response goes to
                    // the view without its code being checked here.
                    log.error("退出登录");
                    mView.loginOutResponse(response);
                }

                // A failed logout is logged and passed to reponseError. The view gets
                // loginOutResponse on success only.
                @Override
                public void onError(String msg) {
                    log.error("退出登录 " + msg);
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
