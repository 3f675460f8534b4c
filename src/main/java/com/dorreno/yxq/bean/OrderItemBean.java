/*
 * One VIP order row; createTime is kept as text rather than parsed.
 */
package com.dorreno.yxq.bean;

import lombok.Data;

@Data
public class OrderItemBean {
    private String packageName;
    private String createTime;
}
