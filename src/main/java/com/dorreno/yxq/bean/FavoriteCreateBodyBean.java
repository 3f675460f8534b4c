/*
 * Request body that adds one content item, by contentId, to favourites under a category.
 */
package com.dorreno.yxq.bean;

import lombok.Data;

@Data
public class FavoriteCreateBodyBean {
    private int contentId;
    private String category;
}
