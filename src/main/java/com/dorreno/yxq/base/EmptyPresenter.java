/*
 * A presenter for pages without data; getModelInstance returns null, so no model is created.
 */
package com.dorreno.yxq.base;

public class EmptyPresenter extends BasePresenter<EmptyModel, EmptyView> {
    @Override
    public EmptyModel getModelInstance() {
        return null;

    }
}
