/*
 * Wraps one selectable item together with a checked flag and an int type. Each constructor fills
 * exactly one of the five payload fields and leaves the other four null. Nothing here ties type to
 * the payload that was set, so readers must rely on the value the caller passed or on null checks.
 * Lombok @Data adds only the methods not written by hand, plus equals, hashCode and toString over
 * all fields.
 */
package com.dorreno.yxq.bean;

import lombok.Data;
import lombok.Getter;

@Data
public class TagBean {

    /**
     * The other four constructors follow this pattern: one payload, the checked flag and the type;
     * no no-argument constructor exists.
     */
    public TagBean(FilterOptionItemBean tag, boolean isCheck, int type) {
        this.tag = tag;
        this.isCheck = isCheck;
        this.type = type;
    }

    public TagBean(SourceItemBean sourceItemBean, boolean isCheck, int type) {
        this.isCheck = isCheck;
        this.sourceItemBean = sourceItemBean;
        this.type = type;
    }

    public TagBean(EpisodesItemBean episodesItemBean, boolean isCheck, int type) {
        this.episodesItemBean = episodesItemBean;
        this.isCheck = isCheck;
        this.type = type;
    }

    public TagBean(TabsBean tabsBean, boolean isCheck, int type) {
        this.tabsBean = tabsBean;
        this.isCheck = isCheck;
        this.type = type;
    }

    public TagBean(RankingCategoryBean rankingCategoryBean, boolean isCheck, int type) {
        this.rankingCategoryBean = rankingCategoryBean;
        this.isCheck = isCheck;
        this.type = type;
    }

    private FilterOptionItemBean tag;
    private SourceItemBean sourceItemBean;
    private EpisodesItemBean episodesItemBean;
    private TabsBean tabsBean;
    @Getter
    private RankingCategoryBean rankingCategoryBean;
    private  boolean isCheck;
    private int type;

    public  boolean isCheck() {
        return isCheck;
    }

    /**
     * isCheck takes part in the generated equals and hashCode, so toggling it changes the hash of
     * a TagBean held in a hash-based set or map.
     */
    public  void setCheck(boolean check) {
        isCheck = check;
    }

    public  FilterOptionItemBean getTag() {
        return tag;
    }

    public  void setTag(FilterOptionItemBean tag) {
        this.tag = tag;
    }

    public  SourceItemBean getSourceItemBean() {
        return sourceItemBean;
    }

    public  void setSourceItemBean(SourceItemBean sourceItemBean) {
        this.sourceItemBean = sourceItemBean;
    }

    public  EpisodesItemBean getEpisodesItemBean() {
        return episodesItemBean;
    }

    public  void setEpisodesItemBean(EpisodesItemBean episodesItemBean) {
        this.episodesItemBean = episodesItemBean;
    }

    public  TabsBean getTabsBean() {
        return tabsBean;
    }

    public  void setTabsBean(TabsBean tabsBean) {
        this.tabsBean = tabsBean;
    }

    public  int getType() {
        return type;
    }

    public  void setType(int type) {
        this.type = type;
    }
}
