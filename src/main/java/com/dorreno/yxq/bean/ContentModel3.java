/*
 * Holds three ContentModel values, passed to the generated constructor in declaration order.
 */
package com.dorreno.yxq.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ContentModel3 {
      ContentModel contentModel1;
      ContentModel contentModel2;
      ContentModel contentModel3;
}
