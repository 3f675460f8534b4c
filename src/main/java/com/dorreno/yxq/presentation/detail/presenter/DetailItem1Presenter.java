/*
 * Sends favorite-create and favorite batch-delete requests and reports the outcome to a
 * DetailView. Each method gets the call from YXQApi through the IHttpClient singleton and hands
 * it, with a BaseObserver, to addDisposable. A body code of 200 calls the matching success
 * callback. Any other code, or a transport error, calls reponseError with a message.
 */
package com.dorreno.yxq.presentation.detail.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.BaseView;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.BaseResponseBean;
import com.dorreno.yxq.bean.BatchDeleteBody;
import com.dorreno.yxq.bean.FavoriteCreateBodyBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;

public class DetailItem1Presenter extends BasePresenter<EmptyModel, DetailItem1Presenter.DetailView> {
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * These are the callbacks a host implements. Neither success method carries a payload, so the
     * host must keep whatever it needs from its own request.
     */
    public interface DetailView extends BaseView {
        void reponseError(String s);

        void favoriteCreateResponse();
        void favoriteBatchDeleteResponse();
    }
    public void favoriteCreate(FavoriteCreateBodyBean bean)
    {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).favoriteCreate(bean), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean base) {
                    // Only code 200 counts as success. For example, a body with code 500 sends its
                    // getMsg text to reponseError instead.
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
    public void favoriteBatchDelete(BatchDeleteBody body)
    {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).favoriteBatchDelete(body), new BaseObserver<BaseBean2>() {
                @Override
                public void onSuccess(BaseBean2 base) {
                    // The same 200 rule as favoriteCreate applies, read from a BaseBean2 body
                    // rather than a BaseResponseBean.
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
}
