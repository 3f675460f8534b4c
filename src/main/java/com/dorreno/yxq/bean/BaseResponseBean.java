package com.dorreno.yxq.bean;

import lombok.Data;

/**
 * Generic reply; CommonInterceptor parses every body as this, so code is boxed and may be null.
 */
@Data
public class BaseResponseBean {
    private Integer code;
    private String msg;
    private Object data;
}
