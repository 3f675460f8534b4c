/*
 * Pairs a title with a list of ContentModel entries; Lombok generates accessors, equals, hashCode
 * and toString.
 */
package com.dorreno.yxq.bean;

import java.util.List;

import lombok.Data;

/**
 *
 * @Data是个组合注解，包括@ToString,@EqualsAndHashCode,@Getter/@Setter,@RequiredArgsConstructor四个注解
 */
@Data
public class CategoryModel {
      private String title;
      private List<ContentModel> contentList;

      // 无参构造
      public CategoryModel(){

      }
      /**
       * Keeps the caller's list reference, not a copy.
       */
      public CategoryModel(String title, List<ContentModel> contentList) {
            this.title = title;
            this.contentList = contentList;
      }
}
