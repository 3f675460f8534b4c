package com.dorreno.yxq.bean;

import lombok.Data;

/**
 * Only code and msg are read.
 */
@Data
public class EpisodeUnlockCheckBean {
    private int code;
    private String msg;
}
