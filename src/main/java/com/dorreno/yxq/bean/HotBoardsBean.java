package com.dorreno.yxq.bean;

import java.util.List;

import lombok.Data;

/**
 * One hot board; code is a ranking category code.
 */
@Data
public class HotBoardsBean {
    private String code;
    private String name;
    private List<ContentModel> items;
}
