/*
 * Lazily builds one Retrofit instance over an OkHttp client. That client runs every call through
 * CommonInterceptor, attaches a fresh ResponseTimeListener per call, and uses Gson conversion and
 * RxJava3 call adapters. getApi turns a service interface into a proxy on that instance. clear
 * drops the singleton, so the next getInstance builds a new client and reads
 * CommonConstant.getBaseUrl again.
 */
package com.dorreno.yxq.network;

import androidx.annotation.NonNull;

import com.dorreno.yxq.CommonConstant;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class IHttpClient {
    private static final String TAG = "IHttpClient";
    private final Retrofit mRetrofit;
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * client to other threads.
     */
    private static volatile IHttpClient instance;

    private IHttpClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .eventListenerFactory(new EventListener.Factory() {
                    @NonNull
                    @Override
                    public EventListener create(@NonNull okhttp3.Call call) {
                        // A new listener per call, because ResponseTimeListener keeps its start
                        // time in a field that concurrent calls would otherwise overwrite.
                        return new ResponseTimeListener();
                    }
                })
                .addInterceptor(new CommonInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS) // 连接超时
                .retryOnConnectionFailure(true)
                .build();

        Gson gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();

        this.mRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(CommonConstant.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    private void logHttp(String message) {
        // 日志输出已关闭
    }

    public static IHttpClient getInstance() {
        // 双重校验锁定
        if (instance == null) {
            synchronized (IHttpClient.class) {
                if (instance == null) {
                    instance = new IHttpClient();
                }
            }
        }
        return instance;
    }

    public static void clear() {
        instance = null;
    }

    public <T> T getApi(Class<T> clazz) {
        return mRetrofit.create(clazz);
    }
}
