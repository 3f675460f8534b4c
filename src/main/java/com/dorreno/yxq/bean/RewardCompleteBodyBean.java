/*
 * Holds one task id, set through the single all-arguments constructor.
 */
package com.dorreno.yxq.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

@Data
@AllArgsConstructor
public class RewardCompleteBodyBean {

    @Getter
    private int taskId;

}
