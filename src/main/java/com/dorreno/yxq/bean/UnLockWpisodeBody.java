/*
 * Mutable holder for a content id and an episode id; both default to 0 until their setters are
 * called.
 */
package com.dorreno.yxq.bean;

public class UnLockWpisodeBody {

    private int contentId;
    private int episodeId;

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }


    public int getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }


}
