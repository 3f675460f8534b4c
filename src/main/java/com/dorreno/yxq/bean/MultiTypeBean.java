/*
 * Row for a multi-type adapter whose getItemType returns type. Lombok's all-args constructor takes
 * type, title, itemTitleList and ContentList in that order and skips the static constants.
 */
package com.dorreno.yxq.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class MultiTypeBean implements MultiItemEntity {
    int type;
    final static public int TYPE_0 = 0;
    final static public int TYPE_1 = 1;
    final static public int TYPE_2 = 2;
    String title;
    ArrayList<ItemTitleBean> itemTitleList;
    ArrayList<ItemContentList>  ContentList;

    @Override
    public int getItemType() {
        return type;
    }
}
