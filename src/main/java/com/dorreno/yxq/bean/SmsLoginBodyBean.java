/*
 * SMS login body; the all-args constructor takes the fields in declared order, mobile through
 * include, and logId is boxed, so it may be null.
 */
package com.dorreno.yxq.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SmsLoginBodyBean {
    private String mobile;
    private String code;
    private String channel;
    private String password;
    private String jpushAppKey;
    private String msgId;
    private Integer logId;
    private List<String> include;
}
