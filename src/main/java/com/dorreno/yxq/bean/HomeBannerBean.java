/*
 * Banner reply whose data is a bare list of image and url pairs, with no code or msg.
 */
package com.dorreno.yxq.bean;

import java.util.List;

import lombok.Data;

@Data
public class HomeBannerBean {
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private String image;
        private String url;
    }
}
