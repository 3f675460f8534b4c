/*
 * Runs the watch-history requests for HistoryItemFragment: paged history, batch deletion and the
 * guess-you-like list. Each result goes to a matching fragment callback, and every failure ends in
 * reponseError. Paged loading shares the fragment's pageNum and rolls it back when a load-more
 * fails, so the next attempt repeats the same page. Batch-delete failures and history-page
 * failures also close the fragment's dialog first; a successful delete is handed over with its
 * bean.
 */
package com.dorreno.yxq.presentation.historyandcollect.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.BatchDeleteBody;
import com.dorreno.yxq.bean.GuessSearchBean;
import com.dorreno.yxq.bean.HistoryPageBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.historyandcollect.view.HistoryItemFragment;

public class HistoryPresenter extends BasePresenter<EmptyModel, HistoryItemFragment> {
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void historyBatchDelete(BatchDeleteBody body) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).historyBatchDelete(body), new BaseObserver<BaseBean2>() {
                @Override
                public void onSuccess(BaseBean2 bean) {
                    if (bean.getCode() != 200) {
                        // The dialog is closed only on failure; on success closing it is left to
                        // historyBatchDeleteResponse.
                        mView.dialogCancel();

                        mView.reponseError(bean.getMsg());
                    } else {
                        mView.historyBatchDeleteResponse(bean);
                    }
                }

                @Override
                public void onError(String error) {
                    mView.dialogCancel();

                    mView.reponseError(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void historyPage(int page) {
        try {
            // History pages hold 10 entries each.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).historyPage(page, 10), new BaseObserver<HistoryPageBean>() {
                @Override
                public void onSuccess(HistoryPageBean bean) {
                    if (bean.getCode() != 200) {
                        mView.dialogCancel();

                        // For example, with pageNum 4 and page 4 failing, pageNum drops to 3. Page
                        // 1 and pages other than the current one leave pageNum unchanged.
                        if (page > 1 && mView.pageNum == page) mView.pageNum--;
                        mView.reponseError(bean.getMsg());
                    } else {
                        // Every successful page is forwarded, whatever pageNum is by then.
                        mView.historyPageResponse(bean);
                    }
                }

                @Override
                public void onError(String error) {
                    mView.dialogCancel();

                    if (page > 1 && mView.pageNum == page) mView.pageNum--;
                    mView.reponseError(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches recommendations without touching the dialog or pageNum, so its failures only produce
     * a message.
     */
    public void guessLike() {
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).guessLike(), new BaseObserver<GuessSearchBean>() {
                @Override
                public void onSuccess(GuessSearchBean bean) {
                    if (bean.getCode() == 200) {
                        mView.guessLikeResponse(bean);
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
