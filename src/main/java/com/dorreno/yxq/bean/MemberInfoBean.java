package com.dorreno.yxq.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Member profile. Numbers are boxed, so a partial update sends only the fields that were set.
 */
@Data
public class MemberInfoBean implements Serializable {
    private Integer id;
    private String nickname;
    private String avatar;
    private Integer sex;
    private String birthday;
    private String areaName;
}
