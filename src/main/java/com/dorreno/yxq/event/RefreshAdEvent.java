/*
 * Message object for ad-related UI refreshes. It holds a string code in msg, which receivers match
 * against the msg_ constants. It also holds an optional payload, and the constructor used decides
 * which one: either a free-form ext string or an EpisodesItemBean. Fields are public and mutable,
 * so direct access and the setters are interchangeable.
 */
package com.dorreno.yxq.event;

import com.dorreno.yxq.bean.EpisodesItemBean;

public class RefreshAdEvent {
    public String msg;
    public String ext;

    public EpisodesItemBean episodesItemBean;
    public static String msg_3001 = "3001";//广告界面广告剧集宫格点击 切换播放源

    public static String msg_3002 = "3002";//横屏 双击屏幕 触发播放或暂停广告请求，暂停播放；再次触发，继续播放。
    public static String msg_3003 = "3003";//横屏 弹窗广告 播放源异常accessAttempts ,取original;;有多个参数：source,id

    public static String msg_3004 = "3004";//横屏 弹窗广告 取消关闭按钮倒计时
    public static String msg_3005 = "3005";//广告界面 派发视频时长，广告时间更新
    public static String msg_3006 = "3006";//竖屏 广告 返回事件，执行广告释放
    public static String msg_3007 = "3007";//横屏转竖屏 广告界面移除广告
    public static String msg_3008 = "3008";//登录、退出登录时，刷新广告数据
    public static String msg_3009 = "3009";//过滤广告

    /**
     * Only msg is set here. ext and episodesItemBean stay null, so receivers of codes that expect
     * a payload must handle null.
     */
    public RefreshAdEvent(String msg) {
        this.msg = msg;
    }

    public RefreshAdEvent(String msg, EpisodesItemBean episodesItemBean) {
        this.msg = msg;
        this.episodesItemBean = episodesItemBean;
    }

    public RefreshAdEvent(String msg, String ext) {
        this.msg = msg;
        this.ext = ext;
    }

    public EpisodesItemBean getEpisodesItemBean() {
        return episodesItemBean;
    }

    public void setEpisodesItemBean(EpisodesItemBean episodesItemBean) {
        this.episodesItemBean = episodesItemBean;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

}
