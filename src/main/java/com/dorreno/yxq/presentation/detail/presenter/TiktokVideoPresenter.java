/*
 * Runs the server calls of TiktokVideoActivity: content detail, episode lists, a two-step reward
 * task (prepare, then complete) and playback session reports. Every method has the same shape. It
 * gets the endpoint from the IHttpClient singleton's YXQApi, registers it with a BaseObserver
 * through addDisposable, treats a body code of 200 as success and forwards the result to the
 * activity. Failures go to reponseError as a string, except in the reward-prepare step. No state
 * is kept here, so nothing enforces that prepare runs before complete.
 */
package com.dorreno.yxq.presentation.detail.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.ContenEpisodesBean;
import com.dorreno.yxq.bean.ContentDetailBean;
import com.dorreno.yxq.bean.RewardCompleteBodyBean;
import com.dorreno.yxq.bean.RewardTaskPrepareBean;
import com.dorreno.yxq.bean.RewardTaskPrepareBodyBean;
import com.dorreno.yxq.bean.SourchWitchBody;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.detail.view.TiktokVideoActivity;

public class TiktokVideoPresenter extends BasePresenter<EmptyModel, TiktokVideoActivity> {
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * On success the whole ContentDetailBean goes to getContentDetailResponse.
     */
    public void getContentDetail(int id)
    {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).getContentDetail(id), new BaseObserver<ContentDetailBean>() {
                @Override
                public void onSuccess(ContentDetailBean base) {
                    if(base.getCode() == 200)
                    {
                        mView.getContentDetailResponse(base);
                    }else {
                        mView.reponseError(base.getMsg());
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
    /**
     * A non-200 body goes to rewardReponseError as the full RewardTaskPrepareBean rather than just
     * its message, so the activity can read its code and other fields. A transport failure still
     * yields only a string, through reponseError.
     */
    public void rewardTaskPrepare(RewardTaskPrepareBodyBean body)
    {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).rewardTaskPrepare(body), new BaseObserver<RewardTaskPrepareBean>() {
                @Override
                public void onSuccess(RewardTaskPrepareBean base) {
                    if(base.getCode() == 200)
                    {
                        mView.rewardTaskPrepareResponse(base);
                    }else {
                        mView.rewardReponseError(base);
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
    /**
     * On success the BaseBean2 goes to rewardTaskComplete. The body is sent as given, with no
     * check that a prepare call came first.
     */
    public void rewardTaskComplete(RewardCompleteBodyBean body)
    {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).rewardTaskComplete(body), new BaseObserver<BaseBean2>() {
                @Override
                public void onSuccess(BaseBean2 base) {
                    if(base.getCode() == 200)
                    {
                        mView.rewardTaskComplete(base);
                    }else {
                        mView.reponseError(base.getMsg());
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
    /**
     * As in DetailPresenter, only base.getData() reaches the activity, and type is echoed back
     * without being sent.
     */
    public void contentEpisodes(int id,int playlinesId,int type)
    {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).contentEpisodes(id,playlinesId), new BaseObserver<ContenEpisodesBean>() {
                @Override
                public void onSuccess(ContenEpisodesBean base) {
                    if(base.getCode() == 200)
                    {
                        mView.getContentEpisodesResponse(base.getData(),type);
                    }else {
                        mView.reponseError(base.getMsg());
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
    /**
     * A successful report is delivered through playbackSourceSwitchResponse, so the activity
     * receives it under the same callback name used for source switches.
     */
    public void playbackSessionReport(SourchWitchBody body)
    {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).playbackSessionReport(body), new BaseObserver<BaseBean2>() {
                @Override
                public void onSuccess(BaseBean2 base) {
                    if(base.getCode() == 200)
                    {
                        mView.playbackSourceSwitchResponse(base);
                    }else {
                        mView.reponseError(base.getMsg());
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
}
