/*
 * Issues the requests behind SearchFragment: keyword suggestions, hot recommendations and the
 * search home data. Each method builds the call from the API interface and registers it with
 * addDisposable under a BaseObserver. A reply with code 200 goes to the fragment's matching
 * callback, while other codes and transport errors go to reponseError with their message. None of
 * these requests is paged, so no state is kept between calls.
 */
package com.dorreno.yxq.presentation.search.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.SearchHomeBean;
import com.dorreno.yxq.bean.SearchHotRecommendBean;
import com.dorreno.yxq.bean.SearchSuggestionBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.search.view.SearchFragment;

/**
 * Bound to SearchFragment, so mView callbacks land on the fragment rather than on SearchActivity,
 * which uses its own presenter for the same suggestion endpoint.
 */
public class SearchPresenter extends BasePresenter<EmptyModel,SearchFragment> {

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(SearchPresenter.this);
    }

    //搜索建议
    public void searchSuggest(String keyword) {
        try {
            // Same endpoint as SearchMainPresenter.searchSuggest, but the reply feeds the fragment
            // instead of the activity.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).searchSuggest(keyword),
                    new BaseObserver<SearchSuggestionBean>() {
                        @Override
                        public void onSuccess(SearchSuggestionBean body) {
                            if(body.getCode() == 200){
                                mView.searchSuggestResponse(body);
                            }else {
                                mView.reponseError(body.getMsg());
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

    //热搜接口
    public void searchHotRecommend(){
        try {
            // Takes no arguments; on code 200 the reply bean is handed over unchanged.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).searchHotRecommend(),
                    new BaseObserver<SearchHotRecommendBean>() {
                        @Override
                        public void onSuccess(SearchHotRecommendBean body) {
                            if (body.getCode() == 200) {
                                mView.searchHotRecommendResponse(body);
                            }else {
                                mView.reponseError(body.getMsg());
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            mView.reponseError(msg);
                        }
                    });

        } catch (Exception e) {
            // Exceptions raised while the call is built or subscribed are only printed, and the
            // fragment gets no error callback.
            e.printStackTrace();
        }

    }

    /**
     * Fetches searchHome with no parameters and follows the same 200-or-error routing as the other
     * two methods.
     */
    public void searchHome(){
        try{
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).searchHome(),
                new BaseObserver<SearchHomeBean>() {
                    @Override
                    public void onSuccess(SearchHomeBean body) {
                        if (body.getCode() == 200) {
                            mView.searchHomeResponse(body);
                        }else {
                            mView.reponseError(body.getMsg());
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
