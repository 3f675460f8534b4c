/*
 * Groups an id and a title with a list of RankItem entries, all set by the one constructor.
 */
package com.dorreno.yxq.bean;

import java.util.List;

import lombok.Data;
import lombok.Getter;

@Data
public class SearchRankItem {

    @Getter
    private int id;
    @Getter
    private String title;
    @Getter
    private List<RankItem> list;

    public SearchRankItem(int id, String title, List<RankItem> list) {
        this.id = id;
        this.title = title;
        // The caller's list reference is kept as is, so later changes to that list show through
        // getList.
        this.list = list;
    }


}
