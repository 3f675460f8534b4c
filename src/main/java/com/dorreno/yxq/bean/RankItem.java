/*
 * Holds one ranked entry; because the class declares its own four-argument constructor, Lombok's
 * @Data adds no no-argument constructor.
 */
package com.dorreno.yxq.bean;

import lombok.Data;

@Data
public class RankItem {

    private int rank;        // 排名
    private String title;    // 标题
    private String desc;     // 副标题
    private String coverUrl; // 封面

    public RankItem(int rank, String title, String desc, String coverUrl) {
        this.rank = rank;
        this.title = title;
        this.desc = desc;
        this.coverUrl = coverUrl;
    }
}
