package com.dorreno.yxq.bean;

import lombok.Data;

/**
 * Token bundle of a login; expiresTime is epoch milliseconds as text.
 */
@Data
public class MemberBean {
    private String accessToken;
    private String refreshToken;
    private String expiresTime;
    private MemberInfoBean member;
}
