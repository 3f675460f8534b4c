package com.dorreno.yxq.presentation.profile.presenter;

import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.presentation.profile.view.ShowHtmlActivity;

/**
 * Presenter for ShowHtmlActivity; it makes no requests and only supplies the EmptyModel.
 */
public class ShowHtmlPresenter extends BasePresenter<EmptyModel, ShowHtmlActivity> {

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }
}
