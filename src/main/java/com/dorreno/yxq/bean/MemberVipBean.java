/*
 * VIP status reply: whether VIP is active, with the expiry time kept as text.
 */
package com.dorreno.yxq.bean;

import lombok.Data;

@Data
public class MemberVipBean {
    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private boolean vipActive;
        private String vipExpireAt;
    }
}
