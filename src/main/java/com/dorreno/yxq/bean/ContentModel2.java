/*
 * Holds two ContentModel values; the constructor takes them in field order.
 */
package com.dorreno.yxq.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ContentModel2 {
      ContentModel contentModel1;
      ContentModel contentModel2;
}
