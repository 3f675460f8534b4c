/*
 * One filter option, made of a label and a value that are both strings.
 */
package com.dorreno.yxq.bean;

import lombok.Data;

@Data
public class FilterOptionItemBean {
    private String label;
    private String value;
}
