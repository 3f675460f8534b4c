package com.dorreno.yxq.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One home section from the server; refreshApi is a relative url that already holds its '?'.
 */
@Data
public class SectionsBean implements Serializable {
    private String type;
    private String title;
    private List<ContentModel> items;
    private String refreshApi;
    private List<TabsBean> tabs;
}
