package com.dorreno.yxq.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * One home banner; type 2 marks an ad placeholder.
 */
@Data
public class BannerListBean implements Serializable {
    private int id;
    private int type;
    private String coverUrl;
    private String category;
}
