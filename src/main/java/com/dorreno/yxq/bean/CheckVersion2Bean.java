package com.dorreno.yxq.bean;

import lombok.Data;

/**
 * data is null when the installed build is the latest.
 */
@Data
public class CheckVersion2Bean {
    private int code;
    private String msg;
    private LaunchBean.DataBean.VersionBean data;
}
