/*
 * Lombok generates accessors and an (id, name) constructor for this pair.
 */
package com.dorreno.yxq.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ItemTitleBean {
    int id;
    String name;
}
