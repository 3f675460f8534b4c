/*
 * Keeps settings, login tokens and the member profile in one private SharedPreferences file
 * through static helpers. init must run before any other call, because every getter and setter
 * goes through the static sharedPreferences and editor it creates. Each put writes and commits
 * synchronously through that one shared editor. Objects are stored as Gson JSON strings, and clear
 * resets the file while keeping a few flags and the OAID.
 */
package com.dorreno.yxq.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dorreno.yxq.bean.MemberBean;
import com.dorreno.yxq.bean.MemberInfoBean;

public class SharedUtil {
    public static final Gson gson = new Gson();
    /*
     * 变量初始化
     * */
    public static SharedPreferences sharedPreferences;
    /**
     * A single editor is reused for every write, so each commit also writes any other edits still
     * pending on it.
     */
    public static SharedPreferences.Editor editor;

    /**
     * 初始化
     */
    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences("yingxiaoquan", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * 存入字符串
     */
    public static void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /*
     * 取出字符串
     * */
    public static String getString(String key) {
        // Missing keys read as "", so an absent value and a stored empty string look the same.
        return sharedPreferences.getString(key, "");
    }

    /**
     * 存入int
     */
    public static void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    /*
     * 取出int
     * */
    public static int getInt(String key) {
        // Returns -1 for a missing key, so a stored -1 cannot be told apart from an absent one;
        // getLong behaves the same way with -1L.
        return sharedPreferences.getInt(key, -1);
    }

    /**
     * 存入boolean
     */
    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /*
     * 取出boolean
     * */
    public static boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * 存入long
     */
    public static void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    /*
     * 取出long
     * */
    public static long getLong(String key) {
        return sharedPreferences.getLong(key, -1L);
    }

    /*
     * 清除数据，保留oaid*/
    public static void clear() {
        // The OAID is read before clearing because the clear removes it; if none was stored, it
        // reads as "" and is written back as "".
        String oaid = getOaid();
        // The pending clear takes effect when the first setter below commits. SharedPreferences
        // applies a clear before the puts in the same commit, so these four values survive while
        // tokens, the member JSON and every other key are removed.
        editor.clear();

        setFirstflag("1");
        setUseragree("1");
        setExpiresInTime("0");
        setOaid(oaid);
        editor.commit();
    }

    /**
     * These strings are the keys in the file, so renaming one leaves values saved under the old
     * key unreachable.
     */
    public static final String ACCESS_TOEKN = "access_token";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String FIRSTFLAG = "FIRSTFLAG";
    public static final String USERAGREE = "USERAGREE";
    public static final String WXTYPE = "WXTYPE";
    public static final String UUID = "UUID";
    public static final String PAYTYPE = "PAYTYPE";
    public static final String EXPIRESINTIME = "EXPIRES_IN_TIME";
    public static final String OAID = "OAID";
    public static final String IS_TEENAGE = "is_teenage";

    /**
     * 访问令牌
     */
    public static String getAccessToken() {
        return getString(ACCESS_TOEKN);
    }

    public static void setAccessToken(String accessToken) {
        putString(ACCESS_TOEKN, accessToken);
    }

    /**
     * 刷新令牌
     */
    public static String getRefreshToken() {
        return getString(REFRESH_TOKEN);
    }

    public static void setRefreshToken(String refreshToken) {
        putString(REFRESH_TOKEN, refreshToken);
    }

    /**
     * 首次启动标识
     */
    public static String getFirstflag() {
        return getString(FIRSTFLAG);
    }

    public static void setFirstflag(String firstflag) {
        putString(FIRSTFLAG, firstflag);
    }

    /**
     * 微信配置
     */
    public static String getWxtype() {
        return getString(WXTYPE);
    }

    public static void setWxtype(String wxtype) {
        putString(WXTYPE, wxtype);
    }

    /**
     * 用户同意条款记录
     */
    public static String getUseragree() {
        return getString(USERAGREE);
    }

    public static void setUseragree(String useragree) {
        putString(USERAGREE, useragree);
    }

    /**
     * 设备UUID
     */
    public static String getUuid() {
        return getString(UUID);
    }

    public static void setUuid(String uuid) {
        putString(UUID, uuid);
    }


    /**
     * 支付方式
     */
    public static String getPayType() {
        return getString(PAYTYPE);
    }

    public static void setPayType(String payType) {
        putString(PAYTYPE, payType);
    }

    /**
     * 过期时间
     */
    public static String getExpiresInTime() {
        return getString(EXPIRESINTIME);
    }

    public static void setExpiresInTime(String expiresInTime) {
        putString(EXPIRESINTIME, expiresInTime);
    }

    /**
     * oaid
     */
    public static String getOaid() {
        return getString(OAID);
    }

    public static void setOaid(String oaid) {
        putString(OAID, oaid);
    }


    /**
     * 保存标识  是否青少年
     */
    public static void setIsTeenage(boolean isTeenage){

        // Stored as a boolean; reading it with getBoolean gives false when it was never set.
        SharedUtil.putBoolean(IS_TEENAGE,isTeenage);

    }

    /**
     * 登录成功保存登录的信息
     */
    public static void afterLogin(MemberBean bean) {
        String accessToken = bean.getAccessToken();
        String refreshToken = bean.getRefreshToken();
        String expiresTime = bean.getExpiresTime();
        // A null expiresTime is stored empty (no known expiry), not as "null", which
        // CommonInterceptor's Long.parseLong would reject on every request.
        setExpiresInTime(expiresTime == null ? "" : expiresTime);
        setAccessToken(accessToken);
        setRefreshToken(refreshToken);
        // When the response has no member, the previously saved profile is kept rather than
        // removed.
        if (bean.getMember() != null)
            saveMember(bean.getMember());
    }


    /**
     * 保存用户信息
     */
    public static void saveMember(MemberInfoBean member) {
        // Saved under a key that is not among the constants above; clear() still removes it along
        // with everything else.
        saveObject("memberInfoBean", member);
    }


    /**
     * 获取用户信息
     */
    public static MemberInfoBean getMember() {
        return getObject("memberInfoBean", MemberInfoBean.class);
    }

    /**
     * 保存实体类对象 bean to json
     */
    public static <T> void saveObject(String node, T obj) {
        String json = gson.toJson(obj);
        editor.putString(node, json).apply();
        editor.commit();
    }

    /**
     * 获取实体类对象 json to bean，不存在时返回null
     */
    public static <T> T getObject(String node, Class<T> clazz) {
        // The null default, unlike getString's "", lets a missing object come back as null instead
        // of being passed to Gson.
        String json = sharedPreferences.getString(node, null);
        if (json != null) {
            return gson.fromJson(json, clazz);
        }
        return null;
    }


    /**
     * 检查消息是否被拒绝，始终返回false
     */
    public static boolean isMessageRejected() {
        return false;
    }

    /**
     * 检查消息是否在审核中，始终返回false
     */
    public static boolean isMessageWaitingForReview() {
        return false;
    }


}
