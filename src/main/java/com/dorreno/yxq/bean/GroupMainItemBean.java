/*
 * Holds one row of a multi-section screen for a multi-type adapter, which reads getItemType to
 * decide how to show it. Each constructor stores the type plus one payload: a section with its
 * category, an ad position, a header title with an optional click listener, a banner list, a two-
 * or three-item content group, or a tabbed header with a tab listener. Fields the chosen
 * constructor does not fill stay null, except sectionType, which starts as an empty string.
 * ranking and messageItem are filled only through their setters.
 */
package com.dorreno.yxq.bean;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class GroupMainItemBean implements MultiItemEntity, Serializable {

    /**
     * Values returned through getItemType; all nine are distinct, so a row's type always
     * identifies a single constant.
     */
    public static final int TYPE_2 = 0x1;
    public static final int TYPE_3 = 0x2;
    public static final int TYPE_4 = 0x4;
    public static final int TYPE_5 = 0x5;
    public static final int TYPE_6 = 0x6;
    public static final int TYPE_7 = 0x7;
    public static final int TYPE_8 = 0x8;
    public static final int TYPE_9 = 0x9;
    public static final int TYPE_10 = 0xa;
    View.OnClickListener onClickListener;
    private int type;
    String ranking;
    private AdPositionBean adPositionBean;
    SectionsBean sectionsBean;
    /**
     * sectionType defaults to an empty string while headerTitle defaults to null; only the
     * five-argument constructor and setSectionType change sectionType.
     */
    private String headerTitle, sectionType = "";
    private List<TabsBean> tabs;
    List<BannerListBean> bannerListBean;
    private HistoryItemBean messageItem;
    private ContentModel2 contentModel2;
    private ContentModel3 contentModel3;
    private String catogory;
    /**
     * Tab-click callback, set by the five-argument constructor or by setListener; it stays null
     * when neither supplies one.
     */
    private Listener listener = null;
    /**
     * Section row: the caller supplies the type together with the section and its category string.
     */
    public GroupMainItemBean(int type, SectionsBean sectionsBean, String catogory) {
        this.type = type;
        this.sectionsBean = sectionsBean;
        this.catogory = catogory;
    }
    public GroupMainItemBean(int type, AdPositionBean adPositionBean) {
        this.type = type;
        this.adPositionBean = adPositionBean;
    }

    public GroupMainItemBean(int type, String headerTitle) {
        this.type = type;
        this.headerTitle = headerTitle;
    }

    /**
     * Header row whose click listener is kept as given, including null.
     */
    public GroupMainItemBean(int type, String headerTitle, View.OnClickListener onClickListener) {
        this.type = type;
        this.headerTitle = headerTitle;
        this.onClickListener = onClickListener;
    }

    public GroupMainItemBean(int type, List<BannerListBean> bannerListBean) {
        this.type = type;
        this.bannerListBean = bannerListBean;
    }

    /**
     * Fixes the type to TYPE_7, so a ContentModel2 row reports TYPE_7 unless setType changes it
     * later.
     */
    public GroupMainItemBean(ContentModel2 contentModel2) {
        this.type = TYPE_7;
        this.contentModel2 = contentModel2;
    }

    /**
     * Fixes the type to TYPE_4 for a ContentModel3 row, with no way to pass another type here.
     */
    public GroupMainItemBean(ContentModel3 contentModel3) {
        this.type = TYPE_4;
        this.contentModel3 = contentModel3;
    }


    /**
     * Tabbed header row: sectionType, title, tab list and listener are stored as given, so passing
     * a null sectionType replaces the empty-string default.
     */
    public GroupMainItemBean(int type, String sectionType, String headerTitle, List<TabsBean> tabs, Listener listener) {
        this.type = type;
        this.sectionType = sectionType;
        this.headerTitle = headerTitle;
        this.tabs = tabs;
        this.listener = listener;
    }

    public int getType() {
        return type;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public HistoryItemBean getMessageItem() {
        return messageItem;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getSectionType() {
        return sectionType;
    }

    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Changes only the reported type; the payload set by the constructor is left as it was.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setMessageItem(HistoryItemBean messageItem) {
        this.messageItem = messageItem;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public ContentModel2 getContentModel2() {
        return contentModel2;
    }

    public void setContentModel2(ContentModel2 contentModel2) {
        this.contentModel2 = contentModel2;
    }

    public ContentModel3 getContentModel3() {
        return contentModel3;
    }

    public void setContentModel3(ContentModel3 contentModel3) {
        this.contentModel3 = contentModel3;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public List<BannerListBean> getBannerListBean() {
        return bannerListBean;
    }

    public void setBannerListBean(List<BannerListBean> bannerListBean) {
        this.bannerListBean = bannerListBean;
    }

    public List<TabsBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabsBean> tabs) {
        this.tabs = tabs;
    }

    public AdPositionBean getAdPositionBean() {
        return adPositionBean;
    }

    public void setAdPositionBean(AdPositionBean adPositionBean) {
        this.adPositionBean = adPositionBean;
    }

    public String getCatogory() {
        return catogory;
    }

    public void setCatogory(String catogory) {
        this.catogory = catogory;
    }

    public SectionsBean getSectionsBean() {
        return sectionsBean;
    }

    public void setSectionsBean(SectionsBean sectionsBean) {
        this.sectionsBean = sectionsBean;
    }

    public Listener getListener() {
        return listener;
    }

    /**
     * Has a single abstract method, so callers can supply it as a lambda.
     */
    public interface Listener {
        /**
         * 当 item（TabsBean）被点击时回调
         *
         * @param tabsBean 被点击的 item 数据
         */
        void onItemClick(TabsBean tabsBean);
    }
}
