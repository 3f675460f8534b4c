/*
 * Fetches a ranking list for any screen that implements the nested View interface, rather than for
 * a fixed fragment class. getRankingRecommend always asks for the first page of 10 items and
 * unwraps the response down to its list of ContentModel before handing it on. A non-200 code or a
 * transport error is sent to reponseError instead.
 */
package com.dorreno.yxq.presentation.home.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.BaseView;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.HomeRecommendBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;

import java.util.List;

public class UserAllPresenter extends BasePresenter<EmptyModel, UserAllPresenter.View> {

    public interface View extends BaseView{
        void reponseError(String strMsg);

        void getRankingRecommendResponse(List<ContentModel> list);
    }

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    public void getRankingRecommend(String uriUrl,String tab,String category){
         try {
            // uriUrl must already contain a query string; with tab "hot" and category "film" the
            // appended suffix is "&pageNo=1&pageSize=10&tab=hot&category=film".
            String url=uriUrl+"&pageNo=" + 1 + "&pageSize=10&tab="+tab+"&category="+category;
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).getData(url), new BaseObserver<HomeRecommendBean>() {
                @Override
                public void onSuccess(HomeRecommendBean bean) {
                    if (bean.getCode()==200) {
                        // Only the list is passed on, so the view sees none of the response's
                        // other fields.
                        mView.getRankingRecommendResponse(bean.getData().getList());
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
