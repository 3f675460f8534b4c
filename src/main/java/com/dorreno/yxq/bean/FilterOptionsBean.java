/*
 * Models a filter-options response as a code/msg envelope around a DataBean holding option lists
 * for category, genres, years and regions, plus ContentModel entries under alsoWatch. All classes
 * are plain getter/setter holders with no logic; unlike ContentDetailBean, they do not implement
 * Serializable.
 */
package com.dorreno.yxq.bean;

import java.util.List;

public class FilterOptionsBean {

    /**
     * Reads 0 when never set.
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
     * Each list is stored by reference and stays null until set, so a caller reading an absent
     * group gets null rather than an empty list.
     */
    public static class DataBean {
        private List<FilterOptionItemBean> category;
        private List<FilterOptionItemBean> genres;
        private List<FilterOptionItemBean> years;
        private List<FilterOptionItemBean> regions;
        /**
         * Reuses ContentModel, so these entries carry the same fields as the detail payload.
         */
        private List<ContentModel> alsoWatch;

        public List<FilterOptionItemBean> getCategory() {
            return category;
        }

        public void setCategory(List<FilterOptionItemBean> category) {
            this.category = category;
        }

        public List<FilterOptionItemBean> getGenres() {
            return genres;
        }

        public void setGenres(List<FilterOptionItemBean> genres) {
            this.genres = genres;
        }

        public List<FilterOptionItemBean> getYears() {
            return years;
        }

        public void setYears(List<FilterOptionItemBean> years) {
            this.years = years;
        }

        public List<FilterOptionItemBean> getRegions() {
            return regions;
        }

        public void setRegions(List<FilterOptionItemBean> regions) {
            this.regions = regions;
        }

        public List<ContentModel> getAlsoWatch() {
            return alsoWatch;
        }

        public void setAlsoWatch(List<ContentModel> alsoWatch) {
            this.alsoWatch = alsoWatch;
        }

    }
}
