/*
 * Requests one page of watch history for a mobile number and passes the page to
 * ProfileHistoryContentFragment when the code is 200. Otherwise it shows the error message through
 * reponseError.
 */
package com.dorreno.yxq.presentation.profile.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.HistoryPageBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.profile.view.ProfileHistoryContentFragment;

public class ProfileHistoryContentPresenter extends BasePresenter<EmptyModel, ProfileHistoryContentFragment> {
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }



    /**
     * 分页获取观看历史，每页 25 条
     *
     * */
    public void historyPage(int cursor, String mobile) {
        try {
            // The page size is fixed at 25. cursor and mobile are forwarded unchanged, so the
            // fragment decides which cursor to ask for next.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).historyPage(cursor, 25, mobile), new BaseObserver<HistoryPageBean>() {
                @Override
                public void onSuccess(HistoryPageBean bean) {
                    if (bean.getCode() != 200) {
                        mView.reponseError(bean.getMsg());
                        return;
                    }
                    mView.historyPageResponse(bean);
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
