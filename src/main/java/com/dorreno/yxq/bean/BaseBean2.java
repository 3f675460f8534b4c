package com.dorreno.yxq.bean;

import lombok.Data;

/**
 * Reply whose data is a success flag.
 */
@Data
public class BaseBean2 {
    private int code;
    private String msg;
    private boolean data;
}
