/*
 * Reply whose data is a single string rather than an object.
 */
package com.dorreno.yxq.bean;

import lombok.Data;

@Data
public class CustomServiceBean {
    private int code;
    private String msg;
    private String data;
}
