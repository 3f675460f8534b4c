package com.dorreno.yxq.bean;

import java.util.List;

import lombok.Data;

/**
 * Provinces and their cities, read from the area.json asset.
 */
@Data
public class ChinaAreaBean {
    private List<AreaBean> area;

    @Data
    public static class AreaBean {
        private String provinceName;
        private List<MallCityListBean> mallCityList;

        @Data
        public static class MallCityListBean {
            private String cityName;
        }
    }
}
