/*
 * Wraps the detail_info layout in typed references to its root ConstraintLayout and nine child
 * views. Both inflate methods build the view tree and then pass it to bind. A caller can also pass
 * an already inflated view straight to bind. bind looks up every child by id in a fixed order and
 * builds the binding only when all are found, so a constructed instance never holds a null view.
 * The fields are final and set once, so the binding reflects the view tree as it was when bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class DetailInfoBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, narrowed to ConstraintLayout, and the value getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvEpisodeCount;

  @NonNull
  public final TextView tvStatues;

  @NonNull
  public final TextView tvVideoTitle;

  public DetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivCover, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout llCollect,
      @NonNull TextView tvCollect, @NonNull TextView tvEpisodeCount, @NonNull TextView tvStatues,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.linearLayout10 = linearLayout10;
    this.linearLayout6 = linearLayout6;
    this.llCollect = llCollect;
    this.tvCollect = tvCollect;
    this.tvEpisodeCount = tvEpisodeCount;
    this.tvStatues = tvStatues;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root rather than the
    // parent; a given parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.detail_info, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, so a parent
      // is required whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.iv_collect;
      // Lookups run in this order: if iv_collect is found but iv_cover is not, the second check
      // breaks with id still set to R.id.iv_cover, and the exception names iv_cover.
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_episodeCount;
      TextView tvEpisodeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeCount == null) {
        break missingId;
      }

      id = R.id.tv_statues;
      TextView tvStatues = ViewBindings.findChildViewById(rootView, id);
      if (tvStatues == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException even after every lookup has succeeded.
      return new DetailInfoBinding((ConstraintLayout) rootView, ivCollect, ivCover, linearLayout10,
          linearLayout6, llCollect, tvCollect, tvEpisodeCount, tvStatues, tvVideoTitle);
    }
    // Reached only through a break, when id holds the last id tried, which is the missing one;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
