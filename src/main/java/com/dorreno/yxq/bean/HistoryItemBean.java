/*
 * Mutable record of one viewing-history entry, with a getter and setter for each field and no
 * logic between them. GroupMainItemBean and GroupSearchItemBean carry it as their messageItem. It
 * has only the implicit no-argument constructor, so every value is set through setters after
 * creation. Unset numeric fields read as 0 and unset strings as null.
 */
package com.dorreno.yxq.bean;

public class HistoryItemBean {

    private int id;
    private int contentId;
    private int episodeId;
    private String contentTitle;
    private String contentCoverUrl;
    private String category;
    private String contentDescription;
    private int episodeNo;
    /**
     * positionSeconds and progressPercent are stored independently; neither is derived from the
     * other here, so callers must keep them consistent.
     */
    private int positionSeconds;
    private int progressPercent;
    private int sourceId;
    /**
     * Starts true, so a new entry counts as checked until setChecked(false) is called.
     */
    private boolean checked = true;
    /**
     * Held as a long, so it can take values beyond the int range used by the other numeric fields.
     */
    private long lastWatchAt;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentCoverUrl() {
        return contentCoverUrl;
    }

    public void setContentCoverUrl(String contentCoverUrl) {
        this.contentCoverUrl = contentCoverUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    public void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public int getPositionSeconds() {
        return positionSeconds;
    }

    public void setPositionSeconds(int positionSeconds) {
        this.positionSeconds = positionSeconds;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public long getLastWatchAt() {
        return lastWatchAt;
    }

    public void setLastWatchAt(long lastWatchAt) {
        this.lastWatchAt = lastWatchAt;
    }
}
