/*
 * Reply listing the favourite categories under data.list, each a ListBean that carries only a
 * name.
 */
package com.dorreno.yxq.bean;

import java.util.List;

import lombok.Data;

@Data
public class FavoriteCateforiesBean {
    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ListBean> list;

        @Data
        public static class ListBean {
            private String name;
        }
    }
}
