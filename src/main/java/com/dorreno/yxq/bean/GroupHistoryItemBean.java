/*
 * Wraps a header title, a HistoryItemBean or a ContentModel2 with an int type that getItemType
 * reports through MultiItemEntity, letting a multi-item adapter pick a layout per entry. Each
 * constructor fills one payload and leaves the others null, so readers check the type before
 * choosing a getter.
 */
package com.dorreno.yxq.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GroupHistoryItemBean implements MultiItemEntity {
    /**
     * Constructors assign only TYPE_HEADER, TYPE_ITEM and TYPE_ITEM2 on their own; TYPE_ITEM3
     * through TYPE_ITEM7 appear only via the int overloads or setType.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_ITEM2 = 2;
    public static final int TYPE_ITEM3 = 3;
    public static final int TYPE_ITEM4 = 4;
    public static final int TYPE_ITEM5 = 5;
    public static final int TYPE_ITEM6 = 6;
    public static final int TYPE_ITEM7 = 7;
    private int type;
    private String headerTitle; // 用于表示分组标题

    private HistoryItemBean messageItem;

    private ContentModel2 contentModel2;

    /**
     * Passing a bare null literal to a one-argument constructor is ambiguous and does not compile,
     * because three overloads each take a single reference type.
     */
    public GroupHistoryItemBean(
            String headerTitle) {
        type = TYPE_HEADER;
        this.headerTitle = headerTitle;

    }

    public GroupHistoryItemBean(int type, String headerTitle
    ) {
        this.type = type;
        this.headerTitle = headerTitle;
    }

    public GroupHistoryItemBean(HistoryItemBean messageItem

    ) {
        type = TYPE_ITEM;

        this.messageItem = messageItem;
    }

    public GroupHistoryItemBean(int type, HistoryItemBean messageItem) {
        this.type = type;


        this.messageItem = messageItem;
    }
    public GroupHistoryItemBean(ContentModel2 messageItem

    ) {
        type = TYPE_ITEM2;

        this.contentModel2 = messageItem;
    }

    public void setType(int type) {
        this.type = type;
    }


    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }


    public void setMessageItem(HistoryItemBean messageItem) {
        this.messageItem = messageItem;
    }

    public ContentModel2 getContentModel2() {
        return contentModel2;
    }

    public void setContentModel2(ContentModel2 contentModel2) {
        this.contentModel2 = contentModel2;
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

    /**
     * Same value as getType; setType changes it after construction.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
