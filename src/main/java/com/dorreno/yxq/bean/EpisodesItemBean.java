package com.dorreno.yxq.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * One episode. Callers read the lock flag both as isLocked() and as isIsLocked(); Lombok writes
 * neither once one of them exists, so both are written here.
 */
@Data
public class EpisodesItemBean implements Serializable {
    private int id;
    private int contentId;
    private int episodeNo;
    private String url;
    private boolean isLocked;

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isIsLocked() {
        return isLocked;
    }
}
