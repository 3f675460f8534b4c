package com.dorreno.yxq.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * One episode. Lombok names the flag's accessors isLocked()/setLocked(); callers also read it as
 * isIsLocked().
 */
@Data
public class EpisodesItemBean implements Serializable {
    private int id;
    private int contentId;
    private int episodeNo;
    private String url;
    private boolean isLocked;

    public boolean isIsLocked() {
        return isLocked;
    }
}
