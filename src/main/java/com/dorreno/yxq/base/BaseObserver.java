/*
 * An RxJava observer base that passes each emitted item to onSuccess and turns any error into one
 * user-facing message for onError(String). The error handler checks types in a fixed order. A
 * BaseException keeps its own message, and HTTP 401 is dropped silently. Other HTTP codes,
 * connection or unknown-host failures, interrupted I/O (which includes socket timeouts), and JSON
 * or parse errors each map to a fixed text. Anything else becomes an unknown-error message.
 * onStart and onComplete do nothing.
 */
package com.dorreno.yxq.base;

import com.google.gson.JsonParseException;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava3.HttpException;

/**
 * 简单封装输出处理结果的方法。
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    
    @Override
    public void onStart() {
    
    }
    
    @Override
    public void onNext(T modal) {
        onSuccess(modal);
    }
    
    /**
     * 1.业务错误
     * 2.需要根据具体业务进行重新登录等操作
     */
    @Override
    public void onError(Throwable e) {
        if (e != null) {
            if (e instanceof BaseException) {
                BaseException baseException = (BaseException) e;
                onError(baseException.getErrorMsg());
               
            } else if (e instanceof HttpException) {//HTTP错误
                // For a 401 neither onSuccess nor onError(String) runs, so subclasses get no
                // callback at all.
                if (((HttpException) e).code() == 401) {
                    // 401 不作提示
                } else {
                    BaseException baseException = new BaseException("网络连接异常", e);
                    onError(baseException.getErrorMsg());
                }
            } else if (e instanceof ConnectException
                    || e instanceof UnknownHostException) {//连接错误
                BaseException baseException = new BaseException("连接错误", e);
                onError(baseException.getErrorMsg());
            } else if (e instanceof InterruptedIOException) {//连接超时
                BaseException baseException = new BaseException("连接超时", e);
                onError(baseException.getErrorMsg());
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {   //解析错误
                BaseException baseException = new BaseException("解析数据失败", e);
                onError(baseException.getErrorMsg());
            } else {
                BaseException baseException = new BaseException("未知错误", e);
                onError(baseException.getErrorMsg());
            }
        } else {
            // A null throwable still reaches the subclass, with the unknown-error text.
            BaseException baseException = new BaseException("未知错误");
            onError(baseException.getErrorMsg());
        }
    }
    
    @Override
    public void onComplete() {
    
    }
    
    public abstract void onSuccess(T modal);
    
    public abstract void onError(String msg);

}
