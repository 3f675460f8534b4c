/*
 * Paged search result reply whose data.list holds the content items found.
 */
package com.dorreno.yxq.bean;

import java.util.List;

import lombok.Data;

@Data
public class SearchPageBean {
    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ContentModel> list;
    }
}
