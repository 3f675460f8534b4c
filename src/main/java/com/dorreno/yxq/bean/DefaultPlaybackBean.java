package com.dorreno.yxq.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Where playback resumes; episodeNo is 1-based.
 */
@Data
public class DefaultPlaybackBean implements Serializable {
    private int sourceId;
    private int episodeId;
    private int episodeNo;
}
