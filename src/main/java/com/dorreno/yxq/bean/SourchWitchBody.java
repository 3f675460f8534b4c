/*
 * Mutable holder for content, episode, provider and source ids, a play status and a position in
 * seconds, all nullable wrapper types.
 */
package com.dorreno.yxq.bean;

public class SourchWitchBody {

    /**
     * Fields stay null until set; there is no constructor that fills them.
     */
    private Integer contentId;
    private Integer episodeId;
    private String playStatus;
    private Integer positionSeconds;
    private Integer providerId;
    private Integer sourceId;

    /**
     * Unboxes to int, so reading before any setContentId call throws NullPointerException;
     * getProviderId and getEpisodeId behave the same way.
     */
    public int getContentId() {
        return contentId;
    }

    /**
     * The int overload autoboxes and can never store null, unlike the Integer overload below.
     */
    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public void setProviderId(Integer providerId) {
        this.providerId = providerId;
    }

    public void setEpisodeId(Integer episodeId) {
        this.episodeId = episodeId;
    }

    /**
     * Returns the wrapper directly, so callers may receive null; getPositionSeconds works the same
     * way.
     */
    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public int getProviderId() {
        return providerId;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }


    public Integer getPositionSeconds() {
        return positionSeconds;
    }

    public void setPositionSeconds(Integer positionSeconds) {
        this.positionSeconds = positionSeconds;
    }

    public String getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }


}
