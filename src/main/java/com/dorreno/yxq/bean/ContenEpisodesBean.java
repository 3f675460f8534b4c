package com.dorreno.yxq.bean;

import java.util.List;

import lombok.Data;

/**
 * data is a bare list.
 */
@Data
public class ContenEpisodesBean {
    private int code;
    private String msg;
    private List<EpisodesItemBean> data;
}
