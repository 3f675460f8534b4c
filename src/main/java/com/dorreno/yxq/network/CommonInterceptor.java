/*
 * OkHttp interceptor that stamps every request with device, version, channel and request-id
 * headers, plus a Bearer token when one is stored. If the stored expiry has passed, it refreshes
 * the token first and sends the request with the new one. Otherwise it sends the request and peeks
 * at the JSON body; on code 401 it closes that response, refreshes the token and resends.
 * getNewToken refreshes synchronously through IHttpClient2, whose client lacks this interceptor,
 * so the refresh call is not itself intercepted.
 */
package com.dorreno.yxq.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorreno.yxq.CommonConstant;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.bean.BaseResponseBean;
import com.dorreno.yxq.bean.GuestLoginBean;
import com.dorreno.yxq.event.LoginOutEvent;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.utils.DeviceUtil;
import com.dorreno.yxq.utils.HelperUtils;
import com.dorreno.yxq.utils.SharedUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public class CommonInterceptor implements Interceptor {

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request original = chain.request();
        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder();

        requestBuilder.addHeader("brand", DeviceUtil.getDeviceBrand());//手机品牌
        requestBuilder.addHeader("mobile_name", DeviceUtil.getDeviceModel());//手机型号
        requestBuilder.addHeader("system_message", "Android" + DeviceUtil.getOSVersion());//手机系统
        requestBuilder.addHeader("oaid", SharedUtil.getOaid());//oaid
        requestBuilder.addHeader("androidId", DeviceUtil.getAndroidId(MyApplication.getApplication()));//androidId
        requestBuilder.addHeader("deviceId", DeviceUtil.getDeviceId(MyApplication.getApplication()));//deviceId
        requestBuilder.addHeader("x-request-id", System.currentTimeMillis() + "");//传递请求过程id
        requestBuilder.addHeader("versionName", HelperUtils.getVerName(MyApplication.getApplication()) + "");//传递版本号
        requestBuilder.addHeader("versionCode", HelperUtils.getVerCode(MyApplication.getApplication()) + "");//传递版本号
        requestBuilder.addHeader("channel", CommonConstant.umengChannel+"");//传递渠道

        // No Authorization header is added when the stored token is empty, so those requests go
        // out without one.
        if (!TextUtils.isEmpty(SharedUtil.getAccessToken())) {
            requestBuilder.addHeader("Authorization", "Bearer " + SharedUtil.getAccessToken());
        }

        Request request = requestBuilder.build();
        request.body();

        //重新请求response
        Request.Builder requestCopy = request.newBuilder();

        //当前时间小于过期时间直接进请求
        long expiresInNS = 0;

        long currentTime_ns = System.currentTimeMillis();

        if (!TextUtils.isEmpty(SharedUtil.getExpiresInTime())) {
            expiresInNS = Long.parseLong(SharedUtil.getExpiresInTime());
        }

        //判断是否过时，当前时间比过期时间长
        if (expiresInNS > 0 && currentTime_ns > expiresInNS) {
            // Proceeds with requestCopy, which already holds every header built above. If no new
            // token comes back, getResponse returns it unchanged and the old Authorization header
            // is sent.
            return chain.proceed(getResponse(getNewToken(0), requestCopy).build());
        } else {
            Response response = chain.proceed(request);
            try {
                BufferedSource source = response.body().source();
                // request(Long.MAX_VALUE) buffers the whole body. Reading from a clone of the
                // buffer leaves the original bytes in place, so the caller can still read the
                // response body.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                String bodyString = buffer.clone().readString(StandardCharsets.UTF_8);
                Gson gson = new Gson();
                BaseResponseBean responseBean = gson.fromJson(bodyString, BaseResponseBean.class);
                if (responseBean != null
                        && responseBean.getCode() != null
                        && responseBean.getCode() == 401) {
                    // The first response is closed before proceeding again so its connection is
                    // released; an interceptor must close any response it does not return.
                    response.close();
                    return chain.proceed(getResponse(getNewToken(responseBean.getCode()), requestCopy).build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Any failure while peeking or parsing, such as a non-JSON body, falls through to
            // here, and the original response is returned.
            return response;
        }
    }

    /**
     * Swaps in the new Bearer token and a fresh x-request-id on the given builder. The removes
     * come first because addHeader would otherwise leave two values for each header.
     */
    private Request.Builder getResponse(String newToken, Request.Builder oldRequest) {
        if (TextUtils.isEmpty(newToken)) {
            return oldRequest;
        }
        oldRequest.removeHeader("Authorization");
        oldRequest.addHeader("Authorization", "Bearer " + newToken);
        oldRequest.removeHeader("x-request-id");
        oldRequest.addHeader("x-request-id", System.currentTimeMillis() + "");//传递请求过程id
        return oldRequest;
    }

    /**
     * synchronized so that concurrent requests refresh one at a time. A caller that arrives after
     * another has refreshed, with a code other than 401, finds the new expiry in the future and
     * gets the stored token without another refresh call; a 401 always forces a refresh. When
     * there is no refresh token, or the server answers with a code other than 200, it posts
     * LoginOutEvent("1") and returns null. A null body or an IOException returns null with no
     * event.
     */
    @Nullable
    private synchronized String getNewToken(int statusCode_401) {
        String refreshToken = SharedUtil.getRefreshToken();
        if (TextUtils.isEmpty(refreshToken)) {
            EventBus.getDefault().post(new LoginOutEvent("1"));
            return null;
        }

        long currentTime_ns = System.currentTimeMillis();
        String endTimeStamp = SharedUtil.getExpiresInTime();
        if (!TextUtils.isEmpty(endTimeStamp) && (statusCode_401 != 401) && currentTime_ns < Long.parseLong(endTimeStamp)) {
            return SharedUtil.getAccessToken();
        }

        //错误码401，先获取新的token
        final Call<GuestLoginBean> call = IHttpClient2.getInstance().getApi(YXQApi.class).refreshToken(refreshToken);
        GuestLoginBean loginBean;
        try {
            //同步请求刷新token
            loginBean = call.execute().body();
            if (loginBean != null) {
                if (loginBean.getCode() == 200) {
                    //成功则更新本地token
                    String newToken = loginBean.getData().getAccessToken();
                    SharedUtil.afterLogin(loginBean.getData());
                    return newToken;
                } else {
                    EventBus.getDefault().post(new LoginOutEvent("1"));
                    return null;
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
