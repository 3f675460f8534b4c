/*
 * A model with no members of its own; it only passes the presenter to BaseModel.
 */
package com.dorreno.yxq.base;

public class EmptyModel extends BaseModel {

    public EmptyModel(BasePresenter presenter) {
        super(presenter);
    }

}
