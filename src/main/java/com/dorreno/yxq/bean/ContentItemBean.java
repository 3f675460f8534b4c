/*
 * Four-string holder; Lombok's all-args constructor takes name, num, content, person in
 * declaration order.
 */
package com.dorreno.yxq.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@ToString
@Getter
@Setter
@Data
public class ContentItemBean {
      String name;
      String num;
      String content;
      String person;
}
