/*
 * Reply to a member profile request whose data is a MemberInfoBean.
 */
package com.dorreno.yxq.bean;

import lombok.Data;

@Data
public class LoginMemberInfoBean {
    private int code;
    private String msg;
    private MemberInfoBean data;
}
