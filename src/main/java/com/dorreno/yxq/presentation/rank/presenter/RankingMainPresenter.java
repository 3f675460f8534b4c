/*
 * Fetches ranking categories and paged ranking lists for RankingMainFragment and hands the results
 * back to it. Each request goes through addDisposable, so the fragment's cancelAllRequest in
 * onDestroy can stop it. A response counts as success only when its code is 200; otherwise its msg
 * goes to the fragment's error toast. rankingPage also reads and adjusts the fragment's public
 * pageNum and defcode fields, so both sides share that paging state.
 */
package com.dorreno.yxq.presentation.rank.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.RankingCategoriesBean;
import com.dorreno.yxq.bean.RankingPageBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.rank.view.RankingMainFragment;

public class RankingMainPresenter extends BasePresenter<EmptyModel, RankingMainFragment> {

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取排行榜分类
     */
    public void getRankingCategories() {
        try
        {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class)
                            .getRankingCategories(),
                    new BaseObserver<RankingCategoriesBean>() {

                        @Override
                        public void onSuccess(RankingCategoriesBean rankingCategoriesBean) {
                            if (rankingCategoriesBean.getCode() == 200) {
                                mView.getRankingCategoriesResponse(rankingCategoriesBean);
                            } else {
                                mView.reponseError(rankingCategoriesBean.getMsg());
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

    /**
     * 分页获取排行榜
     */
    public void rankingPage(String code, int page) {
        try
        {
            // Pages are requested six items at a time; the fragment puts an ad row before every
            // third item, so a full page becomes eight rows.
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class)
                            .rankingPage(code, page, 6),
                    new BaseObserver<RankingPageBean>() {

                        @Override
                        public void onSuccess(RankingPageBean rankingPageBean) {
                            if (rankingPageBean.getCode() == 200) {
                                // A category switch or refresh sent since has changed the code or
                                // reset pageNum; this late page would land in the new list.
                                if (page <= mView.pageNum && code.equals(mView.defcode))
                                    mView.rankingPageResponse(rankingPageBean);
                            } else {
                                // Rolls back a failed load-more so the next pull retries the same
                                // page. For example, if page 3 fails while pageNum is 3, pageNum
                                // returns to 2 and the next load-more asks for 3 again. Page 1 is
                                // never lowered, and nothing changes if pageNum has already moved
                                // on.
                                if (page > 1 && mView.pageNum == page) mView.pageNum--;
                                mView.reponseError(rankingPageBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // Transport errors get the same rollback as a non-200 code.
                            if (page > 1 && mView.pageNum == page) mView.pageNum--;
                            mView.reponseError(error);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
