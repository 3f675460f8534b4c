/*
 * Loads the episode list for one content item and playline and hands it to a DetailView.
 * contentEpisodes fetches through YXQApi. On a body code of 200 the whole ContenEpisodesBean goes
 * to getContentEpisodesResponse; otherwise its message goes to reponseError.
 */
package com.dorreno.yxq.presentation.detail.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.BaseView;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.ContenEpisodesBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;

public class DetailItem2Presenter extends BasePresenter<EmptyModel, DetailItem2Presenter.DetailView> {
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }
    public interface DetailView extends BaseView {
        void reponseError(String s);
        void getContentEpisodesResponse(ContenEpisodesBean base,int code);
    }
    /**
     * code is never sent to the server. It is only echoed back unchanged with the result, which
     * lets the view match a response to the call that asked for it.
     */
    public void contentEpisodes(int contentId,int playlinesId, int code)
    {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).contentEpisodes(contentId,playlinesId), new BaseObserver<ContenEpisodesBean>() {
                @Override
                public void onSuccess(ContenEpisodesBean base) {
                    if(base.getCode() == 200)
                    {
                        mView.getContentEpisodesResponse(base,code);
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
