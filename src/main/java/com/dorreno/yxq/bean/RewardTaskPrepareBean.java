package com.dorreno.yxq.bean;

import lombok.Data;

/**
 * code 1134012001: the task cannot be made (msg says why); 1134012002: already unlocked.
 */
@Data
public class RewardTaskPrepareBean {
    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private int taskId;
        private String codeId;
        private String groMoreUserId;
        private String groMoreExtra;
    }
}
