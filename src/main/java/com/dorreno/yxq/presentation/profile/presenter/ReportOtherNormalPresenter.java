/*
 * Presenter for ReportQuestionActivity. It supplies only an EmptyModel and issues no requests of
 * its own.
 */
package com.dorreno.yxq.presentation.profile.presenter;

import com.dorreno.yxq.base.BasePresenter;
import com.dorreno.yxq.base.EmptyModel;
import com.dorreno.yxq.presentation.profile.view.ReportQuestionActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportOtherNormalPresenter extends BasePresenter<EmptyModel, ReportQuestionActivity> {
    public static final Logger log = LoggerFactory.getLogger(ReportOtherNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


}
