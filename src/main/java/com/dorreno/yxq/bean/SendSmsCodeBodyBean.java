package com.dorreno.yxq.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * type 1: register or bind; type 2: change phone (an empty mobile means the current one).
 */
@Data
@AllArgsConstructor
public class SendSmsCodeBodyBean {
    private String mobile;
    private int type;
}
