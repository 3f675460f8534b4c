/*
 * Issues the search screen's network requests through the shared HTTP client and routes each reply
 * to SearchActivity. Every method builds a call from the API interface, registers it with
 * addDisposable under a BaseObserver, and checks the reply's code when it completes. A code of 200
 * passes the whole bean to the matching view callback, and any other code or a transport error
 * sends the message to reponseError. The two paged requests also share page counters with the
 * activity: when a page after the first fails, they roll the activity's counter back so the next
 * load-more asks for the same page again.
 */
package com.dorreno.yxq.presentation.search.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.FilterAlsoWatchBean;
import com.dorreno.yxq.bean.GuessSearchBean;
import com.dorreno.yxq.bean.SearchHotBean;
import com.dorreno.yxq.bean.SearchPageBean;
import com.dorreno.yxq.bean.SearchSuggestionBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.search.view.SearchActivity;

/**
 * Bound to SearchActivity as its view, so mView exposes the activity's public pageNum and
 * pageNumKeyWord fields, which the paging rollback edits.
 */
public class SearchMainPresenter extends BasePresenter<EmptyModel,SearchActivity> {

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(SearchMainPresenter.this);
    }

    //搜索接口
    public void searchPage(String keyWord, int pageNum, int pageSize) {
        try{
            // The API takes page number, page size and keyword in that order, so the keyword goes
            // last even though it is the first parameter here.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).searchPage(pageNum, pageSize, keyWord),
                    new BaseObserver<SearchPageBean>() {
                        @Override
                        public void onSuccess(SearchPageBean body) {
                            // Only code 200 counts as success; the view then receives the whole
                            // bean and reads the result list from it.
                            if (body.getCode() == 200) {
                                mView.searchPageResponse(body);
                            }else {
                                // Rolls back the page the activity advanced before asking. For
                                // example, a failed page 3 sets pageNum back to 2, so the next
                                // load-more tap requests 3 again. The equality check leaves the
                                // counter alone if a new search has already reset it to 1, and
                                // page 1 is never decremented.
                                if (pageNum > 1 && mView.pageNum == pageNum) mView.pageNum--;
                                mView.reponseError(body.getMsg());
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            // Same rollback as for a non-200 reply, applied to transport errors.
                            if (pageNum > 1 && mView.pageNum == pageNum) mView.pageNum--;
                            mView.reponseError(msg);
                        }
                    });
        }catch (Exception e){
            // An exception thrown while the call is built or subscribed is only printed, and no
            // view callback runs.
            e.printStackTrace();
        }

    }

    //你可能想搜接口
    public void guessSearch() {
        try{
            // Unpaged, so a failure only reports its message and touches no counters.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).guessSearch(),
                new BaseObserver<GuessSearchBean>() {
                    @Override
                    public void onSuccess(GuessSearchBean body) {
                        if (body.getCode() == 200) {
                            mView.guessSearchResponse(body);
                        }else {
                            mView.reponseError(body.getMsg());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.reponseError(msg);
                    }
                });
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    //搜索热词
    public void searchHot() {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).searchHot(),
                    new BaseObserver<SearchHotBean>() {
                        @Override
                        public void onSuccess(SearchHotBean body) {
                            if (body.getCode() == 200) {
                                mView.searchHotResponse(body);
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

    //搜索建议
    public void searchSuggest(String keyword) {
        try {
            // The keyword is sent exactly as given, without trimming.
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

    //搜过的人都在看
    public void filterAlsoWatch(int pageNum, String condition) {
        try {
        // Page size is fixed at 50 here; for later pages the activity advances pageNumKeyWord
        // before calling.
        addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).filterAlsoWatch(pageNum, 50, condition),
                new BaseObserver<FilterAlsoWatchBean>() {
                    @Override
                    public void onSuccess(FilterAlsoWatchBean body) {
                        if (body.getCode() == 200) {
                            mView.filterAlsoWatchResponse(body);
                        } else {
                            // Same rollback as in searchPage but on pageNumKeyWord, the counter
                            // that the activity's footer load-more advances; for example, a failed
                            // page 2 returns it to 1.
                            if (pageNum > 1 && mView.pageNumKeyWord == pageNum) mView.pageNumKeyWord--;
                            mView.reponseError(body.getMsg());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (pageNum > 1 && mView.pageNumKeyWord == pageNum) mView.pageNumKeyWord--;
                        mView.reponseError(msg);
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
