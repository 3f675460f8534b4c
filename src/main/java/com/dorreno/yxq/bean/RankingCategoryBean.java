/*
 * One ranking category, with a code, a name and a defaultSelected flag.
 */
package com.dorreno.yxq.bean;

import lombok.Data;

@Data
public class RankingCategoryBean {
    private String code;
    private String name;
    private boolean defaultSelected;
}
