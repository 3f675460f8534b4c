/*
 * Mutable, serializable holder for one section: its group position range, refresh API string,
 * type, selected category, page counter and item list.
 */
package com.dorreno.yxq.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.Getter;

@Data
public class SectionBean implements Serializable {
    @Getter
    int GroupPosition;
    @Getter
    int endGroupPosition;
    
    @Getter
    String refreshApi;
    @Getter
    String type;
    @Getter
    String selectCategory;
    /**
     * Starts at 1, so a newly built section reads as page 1 until changed.
     */
    @Getter
    int pageNum=1;
    /**
     * Java serialization of this bean succeeds only if every element in the list is itself
     * serializable.
     */
    @Getter
    List<GroupMainItemBean> list;


}
