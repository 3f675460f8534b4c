/*
 * Fetches content detail and episode lists for DetailActivity, which serves directly as the view
 * type, so its methods are called on mView without a separate interface. Each request goes through
 * YXQApi and addDisposable. A body code of 200 routes to the activity's response method. Any other
 * code, or a transport failure, routes to reponseError with a message string.
 */
package com.dorreno.yxq.presentation.detail.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.ContenEpisodesBean;
import com.dorreno.yxq.bean.ContentDetailBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.detail.view.DetailActivity;

public class DetailPresenter extends BasePresenter<EmptyModel, DetailActivity> {
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * id is passed unchanged to getContentDetail. On success the full ContentDetailBean, including
     * its code and message, reaches the activity.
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
     * Unlike DetailItem2Presenter, only base.getData() is passed on, with type echoed back
     * untouched; type never reaches the server.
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
}
