/*
 * Models a detail response as a code/msg envelope around a DataBean that carries one ContentModel,
 * its sources, default playback, episode list, episode groups and hot recommendations. Every class
 * here is a plain Serializable holder with getters and setters and no logic, so Java serialization
 * of a filled instance also needs each non-null referenced object to be serializable. Nothing is
 * checked or copied: list setters keep the caller's reference, and fields left unset stay null or
 * zero.
 */
package com.dorreno.yxq.bean;

import java.io.Serializable;
import java.util.List;

public class ContentDetailBean implements Serializable {

    /**
     * Status value of the response; being an int, it reads 0 when never set.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the response; the list fields are null, not empty, until their setters run.
     */
    public static class DataBean implements Serializable{

        private ContentModel content;
        private List<SourceItemBean> sources;
        /**
         * Reads 0 when unset, which cannot be told apart from an explicit id of 0.
         */
        private int selectedSourceId;
        private DefaultPlaybackBean defaultPlayback;
        private List<EpisodeGroupsBean> episodeGroups;
        private List<EpisodesItemBean> episodes;
        private List<ContentModel> hotRecommend;

        public int getSelectedSourceId() {
            return selectedSourceId;
        }

        public void setSelectedSourceId(int selectedSourceId) {
            this.selectedSourceId = selectedSourceId;
        }

        public DefaultPlaybackBean getDefaultPlayback() {
            return defaultPlayback;
        }

        public void setDefaultPlayback(DefaultPlaybackBean defaultPlayback) {
            this.defaultPlayback = defaultPlayback;
        }

        public List<EpisodeGroupsBean> getEpisodeGroups() {
            return episodeGroups;
        }

        public void setEpisodeGroups(List<EpisodeGroupsBean> episodeGroups) {
            this.episodeGroups = episodeGroups;
        }

        public ContentModel getContent() {
            return content;
        }

        public void setContent(ContentModel content) {
            this.content = content;
        }

        public List<SourceItemBean> getSources() {
            return sources;
        }

        public void setSources(List<SourceItemBean> sources) {
            this.sources = sources;
        }

        public List<EpisodesItemBean> getEpisodes() {
            return episodes;
        }

        public void setEpisodes(List<EpisodesItemBean> episodes) {
            this.episodes = episodes;
        }

        public List<ContentModel> getHotRecommend() {
            return hotRecommend;
        }

        public void setHotRecommend(List<ContentModel> hotRecommend) {
            this.hotRecommend = hotRecommend;
        }

        /**
         * Labels a span of episodes by first and last episode number, for example start 1 and end
         * 30 under one label; both bounds are stored as given, with no order check between them.
         */
        public static class EpisodeGroupsBean implements Serializable{

            private String label;
            private int startEpisodeNo;
            private int endEpisodeNo;


            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public int getStartEpisodeNo() {
                return startEpisodeNo;
            }

            public void setStartEpisodeNo(int startEpisodeNo) {
                this.startEpisodeNo = startEpisodeNo;
            }

            public int getEndEpisodeNo() {
                return endEpisodeNo;
            }

            public void setEndEpisodeNo(int endEpisodeNo) {
                this.endEpisodeNo = endEpisodeNo;
            }
        }

    }
}
