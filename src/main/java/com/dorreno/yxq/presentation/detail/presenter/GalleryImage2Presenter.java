/*
 * Requests hot recommendations for an id and delivers them to a View. getHotRecommend sends the
 * call through YXQApi and addDisposable. On code 200 the whole DetailRecommendBean goes to
 * getHotRecommendResponse; other codes and transport errors send a message to reponseError.
 */
package com.dorreno.yxq.presentation.detail.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.BaseView;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.DetailRecommendBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;

public class GalleryImage2Presenter extends BasePresenter<EmptyModel, GalleryImage2Presenter.View> {
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    public void getHotRecommend(int id) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).getHotRecommend(id),
                new BaseObserver<DetailRecommendBean>() {
                    @Override
                    public void onSuccess(DetailRecommendBean base) {
                        if (base.getCode() == 200) {
                            mView.getHotRecommendResponse(base);
                        } else {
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
    public interface View extends BaseView {

        void getHotRecommendResponse(@Nullable DetailRecommendBean bean);
        void reponseError(@NonNull String error);
    }
}
