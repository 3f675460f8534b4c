/*
 * One section tab as a label and a value, Serializable like SectionsBean.
 */
package com.dorreno.yxq.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class TabsBean implements Serializable {
    private String label;
    private String value;
}
