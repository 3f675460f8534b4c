package com.dorreno.yxq.bean;

import lombok.Data;

/**
 * One VIP package; priceFen is in fen.
 */
@Data
public class SkusBean {
    private int id;
    private String name;
    private int priceFen;
    private boolean checked;
}
