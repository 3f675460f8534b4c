/*
 * Runs the favorites-list requests for CollectItemFragment: paged loading with an optional
 * keyword, and batch deletion. Each result comes back through a callback on the fragment. Paging
 * shares the fragment's pageNum: a failed load-more rolls it back, and a page that is not above
 * the current pageNum is the only kind delivered.
 */
package com.dorreno.yxq.presentation.historyandcollect.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.BatchDeleteBody;
import com.dorreno.yxq.bean.FavoritePageBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.historyandcollect.view.CollectItemFragment;

public class CollectPresenter extends BasePresenter<EmptyModel, CollectItemFragment> {
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void favoriteBatchDelete(BatchDeleteBody batchDeleteBody) {
        try {
            // Success carries no data, so the fragment only learns that the deletion went through
            // and must refresh its own list.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).favoriteBatchDelete(batchDeleteBody), new BaseObserver<BaseBean2>() {


                @Override
                public void onSuccess(BaseBean2 bean) {
                    if (bean.getCode() == 200) {
                        mView.favoriteBatchDeleteResponse();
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

    public void favoritePage(int page, String keyword) {
        try {
            // The page size is fixed at 20 and the keyword is passed through unchanged.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).favoritePage(page, 20, keyword), new BaseObserver<FavoritePageBean>() {


                @Override
                public void onSuccess(FavoritePageBean bean) {
                    if (bean.getCode() != 200) {
                        mView.dialogCancel();
                        // Rolls back a failed load-more so the next attempt asks for the same
                        // page. For example, with pageNum 3 and page 3 failing, pageNum becomes 2.
                        // Page 1 is never rolled back, and a failure for an older page leaves a
                        // newer pageNum alone.
                        if (page > 1 && mView.pageNum == page) mView.pageNum--;
                        mView.reponseError(bean.getMsg());
                    } else if (page <= mView.pageNum) {
                        // A page that a later refresh has made stale is dropped.
                        mView.favoritePageResponse(bean);
                    }
                }

                @Override
                public void onError(String error) {
                    // The error path does the same as a non-200 reply: it closes the dialog and
                    // rolls back pageNum under the same rule.
                    mView.dialogCancel();
                    if (page > 1 && mView.pageNum == page) mView.pageNum--;
                    mView.reponseError(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
