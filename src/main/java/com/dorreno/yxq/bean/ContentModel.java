/*
 * Describes one content entry with its metadata, rating and favorite flag; Lombok supplies
 * accessors, equals, hashCode and toString, and the two constructors each set only some fields.
 */
package com.dorreno.yxq.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ContentModel implements Serializable {
      private int id;
      private String title;
      private String coverUrl;
      private String category;
      private double rating;
      private int episodeCount;
      private String status;
      private int year;
      private String region;
      private String actors;
      private String directors;
      private String description;
      /**
       * Lombok drops the is prefix for a boolean field, so the accessors are isFavorite() and
       * setFavorite().
       */
      private boolean isFavorite;
      private String duration;

      public ContentModel(String title, String coverUrl, String category) {
            this.title = title;
            this.coverUrl = coverUrl;
            this.category = category;
      }

      /**
       * Unlike the three-argument form, also sets id and episodeCount.
       */
      public ContentModel(String title, String coverUrl, String category,int id,int episodeCount) {
            this.title = title;
            this.coverUrl = coverUrl;
            this.category = category;
            this.id =id ;
            this.episodeCount=episodeCount;
      }

}
