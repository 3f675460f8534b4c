/*
 * A marker view interface that adds nothing to BaseView; it is paired with EmptyPresenter.
 */
package com.dorreno.yxq.base;

public interface EmptyView extends BaseView {
}
