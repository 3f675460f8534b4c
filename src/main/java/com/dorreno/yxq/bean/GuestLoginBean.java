/*
 * Guest login reply whose data is the MemberBean token bundle.
 */
package com.dorreno.yxq.bean;

import lombok.Data;

@Data
public class GuestLoginBean {
    private int code;
    private String msg;
    private MemberBean data;
}
