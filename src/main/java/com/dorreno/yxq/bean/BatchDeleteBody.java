package com.dorreno.yxq.bean;

import java.util.List;

import lombok.Data;

/**
 * contentIds for favourites, ids (history record ids) for history.
 */
@Data
public class BatchDeleteBody {
    private List<Integer> contentIds;
    private List<Integer> ids;
}
