/*
 * Sends the filter screen's two network requests and routes their results to FilterMainFragment:
 * one fetches filter options, the other fetches a page of filtered content. A response whose code
 * is not 200 goes to the view's reponseError with its message, the same as a transport error. An
 * exception thrown while building a request is only printed, so the view gets no callback in that
 * case.
 */
package com.dorreno.yxq.presentation.filter.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.FilterAlsoWatchBean;
import com.dorreno.yxq.bean.FilterOptionsBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.filter.view.FilterMainFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class FilterPresenter extends BasePresenter<EmptyModel, FilterMainFragment> {

    @Override public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void getfilterOptions() {
        try {
            // The options request asks for the single type "alsoWatch".
            ArrayList<String> type = new ArrayList<>();
            type.add("alsoWatch");
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).filterOptions(type), new BaseObserver<FilterOptionsBean>() {
                @Override
                public void onSuccess(FilterOptionsBean bean) {
                    if (bean.getCode()!=200) {
                        mView.reponseError(bean.getMsg());
                    }else {
                        mView.getfilterOptionsResponse(bean);
                    }
                }
              @Override
                public void onError(String message) {
                    mView.reponseError(message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void filterAlsoWatch(int page, String ContentType, String area, String efficacy, String year) {
        try {
            // The API takes area before ContentType and a fixed 27 as its second argument.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).filterAlsoWatch(page, 27,area,ContentType, efficacy, year), new BaseObserver<FilterAlsoWatchBean>() {
                @Override
                public void onSuccess(FilterAlsoWatchBean bean) {
                    // A success is delivered only when page does not exceed the view's pageNum and
                    // the four arguments equal, position by position, the view's category, genres,
                    // years and regions.
                    if (bean.getCode()!=200) {
                        // On failure, pageNum is rolled back if it still equals this page, so the
                        // next load asks for that page again. For example, pageNum 3 failing at
                        // page 3 returns to 2; page 1 is never rolled back.
                        if (page > 1 && mView.pageNum == page) mView.pageNum--;
                        mView.reponseError(bean.getMsg());
                    }else if (page <= mView.pageNum && Arrays.asList(ContentType, area, efficacy, year).equals(
                            Arrays.asList(mView.category, mView.genres, mView.years, mView.regions))) {
                        // A page that a later tag choice or refresh has made stale is dropped.
                        mView.filterAlsoWatchResponse(bean);
                    }
                }
                @Override
                public void onError(String message) {
                    // Same rollback as for a non-200 reply.
                    if (page > 1 && mView.pageNum == page) mView.pageNum--;
                    mView.reponseError(message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
