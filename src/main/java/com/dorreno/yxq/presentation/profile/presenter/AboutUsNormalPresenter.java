/*
 * Presenter for the about screen. checkVersion2 reads the installed version code and the channel
 * name, then sends them with the platform value "android" to the version-detection endpoint. The
 * subscription is handed to addDisposable, and the result is passed to the AboutUsActivity held as
 * mView.
 */
package com.dorreno.yxq.presentation.profile.presenter;

import android.content.Context;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.CheckVersion2Bean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.profile.view.AboutUsActivity;
import com.dorreno.yxq.utils.DeviceUtil;
import com.dorreno.yxq.utils.HelperUtils;

public class AboutUsNormalPresenter extends BasePresenter<EmptyModel, AboutUsActivity> {
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }



    public void getSettledProfile() {

    }


    public void checkVersion2(Context context) {
        try {
            Integer versionCode = DeviceUtil.getVersionCode(context);
            String channelName = HelperUtils.getChannelName(context);

            // The arguments go in the order platform, channel, version code, and the result
            // arrives in one of the two observer callbacks below.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).versionDetection("android", channelName, versionCode), new BaseObserver<CheckVersion2Bean>() {
                @Override
                public void onSuccess(CheckVersion2Bean bean) {
                    // Code 200 hands the whole bean to CheckVersion2Response. Any other code shows
                    // the server's message through reponseError.
                    if (bean.getCode() == 200) {
                        mView.CheckVersion2Response(bean);
                    } else {
                        mView.reponseError(bean.getMsg());
                    }
                }

                @Override
                public void onError(String msg) {
                    new StringBuilder().append("{检查最新版本}------请求失败 ").append(msg);
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
