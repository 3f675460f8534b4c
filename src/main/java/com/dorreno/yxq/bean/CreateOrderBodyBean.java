/*
 * Request body whose only field is the packageId the order is created for.
 */
package com.dorreno.yxq.bean;

import lombok.Data;

@Data
public class CreateOrderBodyBean {
    private int packageId;
}
