/*
 * Guest login body; the all-args constructor takes the oaid first, then the channel.
 */
package com.dorreno.yxq.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class GuestLoginBodyBean {
    private String oaid;
    private String channel;
}
