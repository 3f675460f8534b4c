/*
 * Loads content for a single home tab, HomeTabItemFragment, through three kinds of request: the
 * tab's content, one section's recommendation page from a caller-supplied URL, and a paged content
 * list. Every call follows the same pattern: the YXQApi service from IHttpClient is subscribed
 * through addDisposable. A response with code 200 goes to the matching view callback, and any
 * other code or a transport error becomes a reponseError message. Exceptions raised while setting
 * up a request are only printed.
 */
package com.dorreno.yxq.presentation.home.presenter;

import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.bean.ContentPageBean;
import com.dorreno.yxq.bean.HomeContentBean;
import com.dorreno.yxq.bean.HomeRecommendBean;
import com.dorreno.yxq.bean.SectionBean;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.presentation.home.view.HomeTabItemFragment;

public class HomeTabPresenter extends BasePresenter<EmptyModel, HomeTabItemFragment> {

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    public void getHomeContent(String category){
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).getHomeContent(category), new BaseObserver<HomeContentBean>() {
                @Override
                public void onSuccess(HomeContentBean bean) {
                    if (bean.getCode()==200) {
                        mView.getHomeContentResponse(bean);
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

    /**
     * uriUrl must already carry a query string, because the paging parameters are appended
     * starting with '&'. For example, uriUrl "x?a=1", page 2, tab "hot" and category "film" give
     * "x?a=1&pageNo=2&pageSize=6&tab=hot&category=film", and each page holds 6 items.
     */
    public void getHomeRecommend(String uriUrl,SectionBean sectionBean,String category){
        try {
            String url=uriUrl+"&pageNo=" + sectionBean.getPageNum() + "&pageSize=6&tab="+sectionBean.getSelectCategory()+"&category="+category;
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).getData(url), new BaseObserver<HomeRecommendBean>() {
                @Override
                public void onSuccess(HomeRecommendBean bean) {
                    if (bean.getCode()==200) {
                        // The same sectionBean is handed back with the result so the view can
                        // match the page to the section that asked for it.
                        mView.getHomeRecommendResponse(bean,sectionBean);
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

    /**
     * Page size is fixed at 20; page is passed through unchanged, so the caller does the page
     * counting.
     */
    public void contentPage(int page,String category){
        try {
            addDisposable(IHttpClient.getInstance().getApi(YXQApi.class).contentPage(page,20,category), new BaseObserver<ContentPageBean>() {
                @Override
                public void onSuccess(ContentPageBean bean) {
                    if (bean.getCode()==200) {
                        mView.contentPageResponse(bean);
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
