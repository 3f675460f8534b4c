/*
 * One playback source, a numeric id plus its provider name, Serializable.
 */
package com.dorreno.yxq.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SourceItemBean implements Serializable {
    private int id;
    private String providerName;
}
