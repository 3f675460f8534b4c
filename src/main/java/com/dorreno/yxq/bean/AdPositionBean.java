package com.dorreno.yxq.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * One ad position of the launch configuration; bannerHeight is in dp.
 */
@Data
public class AdPositionBean implements Serializable {
    private String position;
    private String type;
    private String codeId;
    private int bannerHeight;
}
