/*
 * Plain holder of video, cover and avatar URLs, text and orientation, with every field public and
 * writable directly.
 */
package com.dorreno.yxq.bean;

public class VideoItem {
    public String videoUrl;
    public String coverUrl;
    public String avatarUrl;
    public String title;
    public String description;
    public boolean isLandscape;
    /**
     * The constructor does not set this field, so it stays null unless assigned afterwards.
     */
    public   String musicName;



    public VideoItem(String videoUrl, String coverUrl, String avatarUrl,
                     String title, String description, boolean isLandscape) {
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.avatarUrl = avatarUrl;
        this.title = title;
        this.description = description;
        this.isLandscape = isLandscape;
    }


}
