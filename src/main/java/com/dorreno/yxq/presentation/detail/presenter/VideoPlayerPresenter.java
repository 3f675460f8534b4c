/*
 * Runs the server calls of VideoPlayerFragment: checking and performing episode unlocks, switching
 * and reporting playback sources, adding and removing favorites, and the two-step reward task.
 * Each method fetches its endpoint from the IHttpClient singleton's YXQApi and registers it with a
 * BaseObserver via addDisposable. A body code of 200 forwards to the fragment's matching response
 * method. Other codes and transport errors go to reponseError with a message, except in the
 * reward-prepare step. The presenter holds no fields of its own, so any ordering is up to the
 * fragment, such as checking an unlock before unlocking or preparing a reward before completing
 * it.
 */
package com.dorreno.yxq.presentation.detail.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.BaseResponseBean;
import com.dorreno.yxq.bean.BatchDeleteBody;
import com.dorreno.yxq.bean.EpisodeUnlockCheckBean;
import com.dorreno.yxq.bean.FavoriteCreateBodyBean;
import com.dorreno.yxq.bean.RewardCompleteBodyBean;
import com.dorreno.yxq.bean.RewardTaskPrepareBean;
import com.dorreno.yxq.bean.RewardTaskPrepareBodyBean;
import com.dorreno.yxq.bean.SourchWitchBody;
import com.dorreno.yxq.bean.UnLockWpisodeBody;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.detail.view.VideoPlayerFragment;

public class VideoPlayerPresenter extends BasePresenter<EmptyModel, VideoPlayerFragment> {
    /**
     * Each call creates a fresh EmptyModel bound to this presenter.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * The UnLockWpisodeBody is sent unchanged. On code 200 the fragment receives the BaseBean2 in
     * episodeUnlockResponse.
     */
    public void episodeUnlock(UnLockWpisodeBody body)
    {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).episodeUnlock(body), new BaseObserver<BaseBean2>() {
                @Override
                public void onSuccess(BaseBean2 base) {
                    if(base.getCode() == 200)
                    {
                        mView.episodeUnlockResponse(base);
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
     * The ids are boxed Integers and are passed to the API as given. A 200 body arrives whole in
     * episodeUnlockCheckResponse, so the fragment reads the check result from it.
     */
    public void episodeUnlockCheck(Integer contentId,Integer episodeId)
    {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).episodeUnlockCheck(contentId,episodeId), new BaseObserver<EpisodeUnlockCheckBean>() {
                @Override
                public void onSuccess(EpisodeUnlockCheckBean base) {
                    if(base.getCode() == 200)
                    {
                        mView.episodeUnlockCheckResponse(base);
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
     * On success the fragment gets the BaseBean2 in playbackSourceSwitchResponse.
     */
    public void playbackSourceSwitch(SourchWitchBody body)
    {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).playbackSourceSwitch(body), new BaseObserver<BaseBean2>() {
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
    /**
     * This takes the same SourchWitchBody as playbackSourceSwitch but calls a different endpoint.
     * Its success also lands in playbackSourceSwitchResponse, so the fragment cannot tell the two
     * apart by callback.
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
    /**
     * A 200 body triggers favoriteBatchDeleteResponse with no arguments, so the fragment must
     * already know which favorites it asked to remove.
     */
    public void favoriteBatchDelete(BatchDeleteBody body)
    {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).favoriteBatchDelete(body), new BaseObserver<BaseBean2>() {
                @Override
                public void onSuccess(BaseBean2 base) {
                    if(base.getCode() == 200)
                    {
                        mView.favoriteBatchDeleteResponse();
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
     * This mirrors favoriteBatchDelete but reads a BaseResponseBean, and favoriteCreateResponse
     * likewise carries no payload.
     */
    public void favoriteCreate(FavoriteCreateBodyBean bean)
    {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).favoriteCreate(bean), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean base) {
                    if(base.getCode() == 200)
                    {
                        mView.favoriteCreateResponse();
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
     * Failure is split two ways. A non-200 body goes whole to rewardReponseError so its code and
     * fields stay readable; for example, a body with code 403 arrives there intact. A transport
     * failure yields only a string, via reponseError.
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
     * Completion is reported through rewardTaskComplete on code 200. Nothing here checks that
     * rewardTaskPrepare ran or succeeded first.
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
}
