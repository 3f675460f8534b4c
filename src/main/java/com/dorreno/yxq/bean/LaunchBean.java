/*
 * Launch reply whose data holds the version, the member, the ad positions and the ad SDK app id
 * side by side; CheckVersion2Bean reuses VersionBean.
 */
package com.dorreno.yxq.bean;

import java.util.List;

import lombok.Data;

/**
 * Launch configuration; only the parts asked for in include are filled.
 */
@Data
public class LaunchBean {
    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private VersionBean version;
        private MemberInfoBean member;
        /**
         * These are the entries that MyApplication.positionMap keys by position name.
         */
        private List<AdPositionBean> adPositions;
        /**
         * MyApplication.initMediationAdSdk takes this id and returns without starting the ad SDK
         * when it is empty.
         */
        private String csjAdSdkAppId;

        @Data
        public static class VersionBean {
            private int build;
            private String url;
            private boolean forceUpdate;
            private String description;
        }
    }
}
