/*
 * Lombok generates accessors and a constructor taking id, itemTitle and contentItemList in that
 * order.
 */
package com.dorreno.yxq.bean;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ItemContentList {
    int id;
    String itemTitle;
    ArrayList<ContentItemBean> contentItemList;
}
