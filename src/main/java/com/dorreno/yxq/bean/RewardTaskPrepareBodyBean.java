/*
 * Carries a content id and an episode id; the generated constructor takes them in that order,
 * content first.
 */
package com.dorreno.yxq.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

@Data
@AllArgsConstructor
public class RewardTaskPrepareBodyBean {

    @Getter
    private int contentId;
    @Getter
    private int episodeId;

}
