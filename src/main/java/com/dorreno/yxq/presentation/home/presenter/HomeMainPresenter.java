/*
 * Fetches three pieces of home-screen data for HomeMainFragment: the category tabs, search
 * suggestions and the hot-search recommendations. Each public method builds a request from YXQApi
 * via the IHttpClient singleton and registers it with addDisposable together with a BaseObserver.
 * The outcome goes back to the fragment held in mView. A response counts as a success only when
 * its code is 200; any other code, and any transport error reported to onError, goes to the view's
 * reponseError as a message. No model work happens here, so getModelInstance hands back an
 * EmptyModel.
 */
package com.dorreno.yxq.presentation.home.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.CategoriesBean;
import com.dorreno.yxq.bean.SearchHomeBean;
import com.dorreno.yxq.bean.SearchSuggestionBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.home.view.HomeMainFragment;

public class HomeMainPresenter extends BasePresenter<EmptyModel, HomeMainFragment> {

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * The result arrives asynchronously, so the tabs do not exist when this returns;
     * getHomeCategoriesResponse builds them later.
     */
    public void getHomeCategories(){
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).getHomeCategories(), new BaseObserver<CategoriesBean>() {
                @Override
                public void onSuccess(CategoriesBean bean) {
                    if (bean.getCode()==200) {
                        mView.getHomeCategoriesResponse(bean);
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
            // Only exceptions thrown while building or subscribing the request land here; they are
            // printed and never reach the view.
            e.printStackTrace();
        }
    }


    /**
     * An empty query is accepted, and HomeMainFragment sends one when its view is created.
     */
    public void searchSuggest(String query){
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).searchSuggest(query), new BaseObserver<SearchSuggestionBean>() {
                @Override
                public void onSuccess(SearchSuggestionBean bean) {
                    if (bean.getCode()==200) {
                        mView.searchSuggestResponse(bean);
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

    public void searchHome(){
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).searchHome(), new BaseObserver<SearchHomeBean>() {
                @Override
                public void onSuccess(SearchHomeBean bean) {
                    if (bean.getCode()==200) {
                        mView.searchHomeResponse(bean);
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
