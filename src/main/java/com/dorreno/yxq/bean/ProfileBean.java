/*
 * Lombok builds accessors and a (title, resourceID, clickID) constructor.
 */
package com.dorreno.yxq.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ProfileBean {
    private String title;
    private int resourceID;
    private int clickID;
}
