/*
 * Holds one row of a search result list for a multi-type adapter, with getItemType returning the
 * type given at construction. The three constructors store a ContentModel2, a single ContentModel
 * or a header title alongside the type, leaving the other payloads null. ranking, messageItem and
 * the string-click listener are set only through setters.
 */
package com.dorreno.yxq.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GroupSearchItemBean implements MultiItemEntity {

    /**
     * All five values are distinct, so getItemType maps each row to exactly one constant.
     */
    public static final int TYPE_1 = 0x0;
    public static final int TYPE_2 = 0x1;
    public static final int TYPE_3 = 0x2;
    public static final int TYPE_4 = 0x3;
    public static final int TYPE_5 = 0x5;
    private int type;
    ContentModel contentModel;
    String ranking;
    ContentModel2 contentModel2;
    private String headerTitle;
    private HistoryItemBean messageItem;
    /**
     * Starts null and no constructor sets it, so setListener must be called before getListener can
     * return a callback.
     */
    private Listener listener = null;

    public GroupSearchItemBean(int type, ContentModel2 contentModel2) {
        this.type = type;
        this.contentModel2 = contentModel2;
    }

    public GroupSearchItemBean(int type, ContentModel contentModel) {
        this.type = type;
        this.contentModel = contentModel;
    }

    public GroupSearchItemBean(int type, String headerTitle) {
        this.type = type;
        this.headerTitle = headerTitle;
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


    /**
     * Changes only the reported type, not which payload field is filled.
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

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public ContentModel getContentModel() {
        return contentModel;
    }

    public void setContentModel(ContentModel contentModel) {
        this.contentModel = contentModel;
    }

    public ContentModel2 getContentModel2() {
        return contentModel2;
    }

    public void setContentModel2(ContentModel2 contentModel2) {
        this.contentModel2 = contentModel2;
    }

    public Listener getListener() {
        return listener;
    }

    /**
     * Has a single abstract method, so it can be supplied as a lambda.
     */
    public interface Listener {
        /**
         * 当 item 被点击时回调
         *
         * @param string 被点击的 item 数据
         */
        void onItemClick(String string);
    }
}
