/*
 * Message object that carries one of the msg_2xxxx codes plus whatever payload that code needs:
 * search result lists, a selected source id, an episode, a source-switch body, a favorite flag,
 * recommendation items or an arbitrary object. Each constructor fills only msg and its own payload
 * fields and leaves the rest at null, 0 or false. A receiver must therefore read the field that
 * matches the code it checks. Setters let a sender attach more payload after construction.
 */
package com.dorreno.yxq.event;

import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.EpisodesItemBean;
import com.dorreno.yxq.bean.SourchWitchBody;

import java.util.List;

public class RefreshEvent {
    public String msg;
    public String ext;
    /**
     * Set by the (msg, int) and (msg, int, List) constructors. It stays 0 when neither is used,
     * which a receiver cannot tell apart from a real id of 0.
     */
    public int selectSourceID;
    /**
     * Filled only by the (msg, List, int) constructor, where the int argument lands here instead
     * of in selectSourceID.
     */
    public int currentID;
    public EpisodesItemBean episodesItemBean;
    /**
     * Untyped payload that no constructor sets. Only setObject fills it, so the receiver must know
     * the runtime type in order to cast it.
     */
    public Object object;


    /*以下为回传*/
    public static String msg_2001 = "2001";//回传搜索结果-搜索列表展开
    public static String msg_2002 = "2002";//回传搜索结果-顶部跑马灯
    public static String msg_2003 = "2003";//回传搜索结果-更换当前搜索源
    public static String msg_2004 = "2004";//回传搜索框内容
    public static String msg_2005 = "2005";//刷新搜索结果-搜索依据适配源
    public static String msg_2006 = "2006";//刷新源信息（exo，dlan传递剧集信息）
    public static String msg_2007 = "2007";//刷新源信息
    public static String msg_2008 = "2008";//所有搜索结果
    public static String msg_2009 = "2009";//当前搜索结果
    public static String msg_20010 = "20010";//回传搜索跑马灯选中项

    public static String msg_20011 = "20011";//exo 横屏 倍速
    public static String msg_20012 = "20012";//exo 横屏 选集
    public static String msg_20013 = "20013";//exo 竖屏 选集
    public static String msg_20014 = "20014";//exo切换源名称变更--换源
    public static String msg_20015 = "20015";//exo 横屏 当前倍速更新
    public static String msg_20016 = "20016";//exo 横屏 当前选集更新
    public static String msg_20017 = "20017";//横竖屏切换--退出投屏页面
    public static String msg_20018 = "20018";//横竖屏切换--保存当前播放进度第几集，播放到哪里秒数
    public static String msg_20019 = "20019";//搜索页推荐内容接口返回
    public static String msg_20020 = "20020";//搜索页 横屏 选择源
    public static String msg_20021 = "20021";//搜索页退出拉源loading动画
    public static String msg_20022 = "20022";//横竖屏切换--当前屏幕向上滑动失败次数

    public SourchWitchBody sourchWitchBody;
    public List<EpisodesItemBean> resultList;
    public boolean isFavorite;//是否收藏，用于播放页刷新收藏图标的状态
    public List<ContentModel> hotRecommendItems;

    public RefreshEvent(String msg) {
        this.msg = msg;
    }

    public RefreshEvent(String msg, String ext) {
        this.msg = msg;
        this.ext = ext;
    }

    public RefreshEvent(String msg, EpisodesItemBean episodesItemBean) {
        this.msg = msg;
        this.episodesItemBean = episodesItemBean;
    }

    public RefreshEvent(String msg, List<EpisodesItemBean> resultList) {
        this.msg = msg;
        this.resultList = resultList;
    }

    /**
     * Argument order decides the target field: (msg, int, List) stores the int in selectSourceID,
     * while (msg, List, int) below stores it in currentID. Swapping the arguments therefore
     * changes which getter a receiver must call.
     */
    public RefreshEvent(String msg, int selectSourceID, List<EpisodesItemBean> resultList) {
        this.msg = msg;
        this.selectSourceID = selectSourceID;
        this.resultList = resultList;
    }

    /**
     * A false isFavorite looks the same as the default value, so only the msg code tells the
     * receiver whether the flag was meant to be read.
     */
    public RefreshEvent(String msg, boolean isFavorite) {
        this.msg = msg;
        this.isFavorite = isFavorite;
    }

    public RefreshEvent(String msg, int selectSourceID) {
        this.msg = msg;
        this.selectSourceID = selectSourceID;
    }

    public RefreshEvent(String msg, SourchWitchBody sourchWitchBody) {
        this.msg = msg;
        this.sourchWitchBody = sourchWitchBody;
    }

    public RefreshEvent(String msg, List<EpisodesItemBean> currentSourceBeans, int selectSourceID) {
        this.msg = msg;
        this.resultList = currentSourceBeans;
        this.currentID = selectSourceID;
    }

    /**
     * List<ContentModel> and List<EpisodesItemBean> erase to the same type, so the extra String x
     * parameter is what keeps this signature distinct from (msg, List). Its value is not stored.
     */
    public RefreshEvent(String msg, List<ContentModel> hotRecommendItems, String x) {
        this.msg = msg;
        this.hotRecommendItems = hotRecommendItems;
    }

    public SourchWitchBody getSourchWitchBody() {
        return sourchWitchBody;
    }

    public void setSourchWitchBody(SourchWitchBody sourchWitchBody) {
        this.sourchWitchBody = sourchWitchBody;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public EpisodesItemBean getEpisodesItemBean() {
        return episodesItemBean;
    }

    public void setEpisodesItemBean(EpisodesItemBean episodesItemBean) {
        this.episodesItemBean = episodesItemBean;
    }

    public List<ContentModel> getHotRecommendItems() {
        return hotRecommendItems;
    }

    public void setHotRecommendItems(List<ContentModel> hotRecommendItems) {
        this.hotRecommendItems = hotRecommendItems;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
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

    public List<EpisodesItemBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<EpisodesItemBean> resultList) {
        this.resultList = resultList;
    }

    public int getSelectSourceID() {
        return selectSourceID;
    }

    public void setSelectSourceID(int selectSourceID) {
        this.selectSourceID = selectSourceID;
    }

    public int getCurrentID() {
        return currentID;
    }

    public void setCurrentID(int currentID) {
        this.currentID = currentID;
    }

}
