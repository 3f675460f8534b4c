/*
 * SMS code reply whose msgId and logId match fields of SmsLoginBodyBean, though there logId is an
 * Integer and not text.
 */
package com.dorreno.yxq.bean;

import lombok.Data;

@Data
public class SendSmsCodeBean {
    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private String msgId;
        private String channel;
        /**
         * A numeric string.
         */
        private String logId;
    }
}
