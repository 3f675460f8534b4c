/*
 * Pairs an episode with its content model; both fields start null.
 */
package com.dorreno.yxq.bean;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@Data
public
class VideoBean   {
    EpisodesItemBean episodesItemBean;
    ContentModel contentModel;
}
