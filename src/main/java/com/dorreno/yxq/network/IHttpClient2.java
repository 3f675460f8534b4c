/*
 * Second Retrofit client with the same base URL, Gson and RxJava3 setup as IHttpClient but without
 * CommonInterceptor, so its calls carry no added headers and no token renewal. CommonInterceptor
 * uses it for the token refresh. It adds a body-level logging interceptor and a per-call
 * ResponseTimeListener. It has no reset, so the base URL read at construction stays for the life
 * of the process.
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
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class IHttpClient2 {
    private static final String TAG = "IHttpClient2";
    private final Retrofit mRetrofit;

    // 将实例创建放在单独的静态内部类中，这样只有在第一次被引用时才会被创建
    public static final class InstanceHolder {
        /**
         * The JVM initializes this holder class on first access from getInstance, so creation is
         * lazy and thread-safe without locking.
         */
        private static final IHttpClient2 INSTANCE = new IHttpClient2();

        private InstanceHolder() {
        }
    }

    private IHttpClient2() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> logHttp(message));
        // BODY level hands each request and response, headers and bodies included, to logHttp.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .eventListenerFactory(new EventListener.Factory() {
                    @NonNull
                    @Override
                    public EventListener create(@NonNull okhttp3.Call call) {
                        return new ResponseTimeListener();
                    }
                })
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

    // 提供一个方法来获取 IHttpClient2 单例实例
    public static IHttpClient2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // 提供一个方法来获取 API 接口实例
    public <T> T getApi(Class<T> clazz) {
        // Each call makes a new proxy from the shared Retrofit instance.
        return mRetrofit.create(clazz);
    }
}
