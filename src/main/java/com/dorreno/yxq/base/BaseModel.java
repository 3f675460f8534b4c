/*
 * Model base that keeps the presenter it was constructed with.
 */
package com.dorreno.yxq.base;

public class BaseModel<P extends BasePresenter> {

    public P mPresenter;

    public BaseModel(P presenter) {
        mPresenter = presenter;
    }
}
