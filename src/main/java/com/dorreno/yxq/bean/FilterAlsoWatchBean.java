package com.dorreno.yxq.bean;

import java.util.List;

import lombok.Data;

/**
 * data is a bare list.
 */
@Data
public class FilterAlsoWatchBean {
    private int code;
    private String msg;
    private List<ContentModel> data;
}
