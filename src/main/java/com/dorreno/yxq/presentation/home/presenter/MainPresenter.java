/*
 * Reports a playback session for MainActivity3 by posting the given SourchWitchBody to YXQApi. A
 * code-200 reply does not call the view; instead it posts a RefreshEvent carrying msg_20022 on the
 * default EventBus for whatever subscribers listen for it. Other codes and transport errors are
 * shown through the activity's reponseError.
 */
package com.dorreno.yxq.presentation.home.presenter;

import com.dorreno.yxq.MainActivity3;
import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.SourchWitchBody;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends BasePresenter<EmptyModel, MainActivity3> {

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    public void playbackSessionReport(SourchWitchBody bean){
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).playbackSessionReport(bean), new BaseObserver<BaseBean2>() {
                @Override
                public void onSuccess(BaseBean2 bean) {
                    if (bean.getCode()==200) {
                        // The default bus delivers this event to every registered subscriber, not
                        // just to this presenter's view.
                        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_20022));
                    }else {
                        mView.reponseError(bean.getMsg());
                    }
                }

                @Override
                public void onError(String strMsg) {
                    mView.reponseError(strMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
