/*
 * Wraps one list row for a multi-type adapter: getItemType returns the stored type, and each
 * constructor fills only the payload that type needs (an ad position, a three-item group or a
 * single content item), leaving the other two null. groupMessagesByNum3 builds the grouped rows
 * from a flat content list. isAdLoaded starts false and changes only through setAdLoaded.
 */
package com.dorreno.yxq.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class GroupListBean implements MultiItemEntity {

    public static final int TYPE_ITEM1 = 1;
    public static final int TYPE_ITEM2 = 2;
    public static final int TYPE_ITEM3 = 3;

    AdPositionBean adPositionBean;

    private ContentModel3 contentModel3;

    ContentModel contentModel;
    private int type;
    private boolean isAdLoaded = false; // 标记广告加载状态
    public GroupListBean(int type, AdPositionBean adPositionBean) {
        this.type = type;
        this.adPositionBean = adPositionBean;
    }
    public GroupListBean(int type, ContentModel3 contentModel3) {
        this.type = type;
        this.contentModel3 = contentModel3;
    }
    public GroupListBean(int type, ContentModel contentModel) {
        this.type = type;
        this.contentModel = contentModel;
    }

    /**
     * Only changes the reported item type; the payload fields stay exactly as the constructor set
     * them.
     */
    public void setType(int type) {
        this.type = type;
    }

    public ContentModel3 getContentModel3() {
        return contentModel3;
    }

    public void setContentModel3(ContentModel3 contentModel3) {
        this.contentModel3 = contentModel3;
    }

    public AdPositionBean getAdPositionBean() {
        return adPositionBean;
    }

    public void setAdPositionBean(AdPositionBean adPositionBean) {
        this.adPositionBean = adPositionBean;
    }

    public ContentModel getContentModel() {
        return contentModel;
    }

    public void setContentModel(ContentModel contentModel) {
        this.contentModel = contentModel;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Slices the list, in order, into runs of three, producing one TYPE_ITEM2 row per run; null or
     * empty input gives a new empty list, never null.
     */
    public static List<GroupListBean> groupMessagesByNum3(List<ContentModel> messages) {
        List<GroupListBean> resultList = new ArrayList<>();

        if (messages == null || messages.isEmpty()) {
            return resultList;
        }

        for (int i = 0; i < messages.size(); i += 3) {
            ContentModel item1 = messages.get(i); // 第 1 条
            // For 7 messages, i takes 0, 3 and 6, giving three rows; the last row has only item1,
            // with item2 and item3 passed to ContentModel3 as null.
            ContentModel item2 = (i + 1 < messages.size()) ? messages.get(i + 1) : null; // 第 2 条
            ContentModel item3 = (i + 2 < messages.size()) ? messages.get(i + 2) : null; // 第 3 条
            ContentModel3 data = new ContentModel3(item1, item2,item3);
            GroupListBean item = new GroupListBean(TYPE_ITEM2, data);
            resultList.add(item); // 将这一组添加到结果中
        }

        return resultList;
    }

    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    public void setAdLoaded(boolean adLoaded) {
        isAdLoaded = adLoaded;
    }
}
