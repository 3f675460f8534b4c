package com.dorreno.yxq.base;

/**
 * View层的基类，新建页面的 业务逻辑方法 专属于自己的 IView 实现自己的IView
 */
public interface BaseView {
	
  
}
