package com.dorreno.yxq.bean;

import lombok.Data;

/**
 * Codes sent to the current phone (old*) and to the new one.
 */
@Data
public class UpdateMobileBodyBean {
    private String mobile;
    private String code;
    private String msgId;
    private String oldCode;
    private String oldMsgId;
}
