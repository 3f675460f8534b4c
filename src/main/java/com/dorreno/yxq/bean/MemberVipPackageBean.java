package com.dorreno.yxq.bean;

import java.util.List;

import lombok.Data;

/**
 * data is a bare list.
 */
@Data
public class MemberVipPackageBean {
    private int code;
    private String msg;
    private List<SkusBean> data;
}
