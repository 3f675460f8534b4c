package com.dorreno.yxq.bean;

import lombok.Data;

/**
 * Only code and msg are read.
 */
@Data
public class OrderBean {
    private int code;
    private String msg;
}
