/*
 * Holds typed references to the views of the item_search_result layout: the root, a photo, two
 * linear layouts, an episode list and eleven text views. Both inflate overloads build the layout
 * and pass its root to bind. bind looks up each child by id in a fixed order and throws on the
 * first one that is absent. Once built, the object keeps only these final references. Each
 * instance therefore belongs to one inflated tree and can be reused without further lookups.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCenterPhoto;

  @NonNull
  public final LinearLayout lineJishu;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView recyclerViewEpisode;

  /**
   * Same object as rootView: bind casts the root itself rather than looking it up as a child, so
   * this view needs no id check.
   */
  @NonNull
  public final ConstraintLayout searchResult;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvJishu;

  @NonNull
  public final TextView tvPlayH5;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStartPlay;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given, without checks; only bind confirms that each argument was found
   * under the same root.
   */
  public ItemSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCenterPhoto, @NonNull LinearLayout lineJishu,
      @NonNull LinearLayout llMore, @NonNull RecyclerView recyclerViewEpisode,
      @NonNull ConstraintLayout searchResult, @NonNull TextView tvCategory,
      @NonNull TextView tvCount, @NonNull TextView tvDesc, @NonNull TextView tvDesc2,
      @NonNull TextView tvJishu, @NonNull TextView tvPlayH5, @NonNull TextView tvScore,
      @NonNull TextView tvStartPlay, @NonNull TextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemCenterPhoto = itemCenterPhoto;
    this.lineJishu = lineJishu;
    this.llMore = llMore;
    this.recyclerViewEpisode = recyclerViewEpisode;
    this.searchResult = searchResult;
    this.tvCategory = tvCategory;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvJishu = tvJishu;
    this.tvPlayH5 = tvPlayH5;
    this.tvScore = tvScore;
    this.tvStartPlay = tvStartPlay;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without a container's layout params and stays detached, so
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params suited to
    // that parent; attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the view that
    // failed. For example, if tv_count is absent, the first five lookups succeed and the block
    // exits with id = R.id.tv_count.
    missingId: {
      id = R.id.item_center_photo;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id, which triggers the break.
      ImageView itemCenterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterPhoto == null) {
        break missingId;
      }

      id = R.id.line_jishu;
      LinearLayout lineJishu = ViewBindings.findChildViewById(rootView, id);
      if (lineJishu == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.recyclerView_episode;
      RecyclerView recyclerViewEpisode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEpisode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and it
      // does so before the remaining lookups run.
      ConstraintLayout searchResult = (ConstraintLayout) rootView;

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_jishu;
      TextView tvJishu = ViewBindings.findChildViewById(rootView, id);
      if (tvJishu == null) {
        break missingId;
      }

      id = R.id.tv_play_h5;
      TextView tvPlayH5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayH5 == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_start_play;
      TextView tvStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlay == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups returned non-null; rootView and searchResult
      // receive the same object.
      return new ItemSearchResultBinding((ConstraintLayout) rootView, itemCenterPhoto, lineJishu,
          llMore, recyclerViewEpisode, searchResult, tvCategory, tvCount, tvDesc, tvDesc2, tvJishu,
          tvPlayH5, tvScore, tvStartPlay, tvState, tvTime, tvTitle);
    }
    // getResourceName turns the failing integer id into its package:type/entry name, so the
    // message names, for example, id/tv_count rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
