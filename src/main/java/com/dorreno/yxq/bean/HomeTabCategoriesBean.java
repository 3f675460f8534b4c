/*
 * One home tab category; it is Serializable, so it can be put in a Bundle or Intent extra.
 */
package com.dorreno.yxq.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class HomeTabCategoriesBean implements Serializable {
    private String name;
}
