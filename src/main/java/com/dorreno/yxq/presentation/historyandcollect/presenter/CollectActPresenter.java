/*
 * Fetches the user's favorite categories for CollectActivity. A response coded 200 goes to
 * favoriteCategoriesResponse, while any other code sends the server message, and a transport
 * failure sends the error text, to reponseError.
 */
package com.dorreno.yxq.presentation.historyandcollect.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.FavoriteCateforiesBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.historyandcollect.view.CollectActivity;

public class CollectActPresenter extends BasePresenter<EmptyModel, CollectActivity> {
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void favoriteCategories() {
        try {
            // The catch only sees exceptions thrown while building or subscribing to the request;
            // failures during the call arrive later in onError.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).favoriteCategories(), new BaseObserver<FavoriteCateforiesBean>() {

                @Override
                public void onSuccess(FavoriteCateforiesBean bean) {
                    if (bean.getCode() == 200) {
                        mView.favoriteCategoriesResponse(bean);
                    } else {
                        mView.reponseError(bean.getMsg());
                    }
                }

                @Override
                public void onError(String error) {
                    mView.reponseError(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
