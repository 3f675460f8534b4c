/*
 * Binds the item_time_history layout: a ConstraintLayout root with three image views and two text
 * views. inflate builds the layout and delegates to bind. bind resolves the five children by id in
 * a fixed order and throws on the first one absent, so an instance returned by bind holds five
 * non-null child references.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class ItemTimeHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCenterPhoto;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivHistorySmall;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views as they are; only bind checks that each one was found.
   */
  public ItemTimeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCenterPhoto, @NonNull ImageView ivCheck,
      @NonNull ImageView ivHistorySmall, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemCenterPhoto = itemCenterPhoto;
    this.ivCheck = ivCheck;
    this.ivHistorySmall = ivHistorySmall;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root lacks container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while attaching is left to
    // the next step. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_time_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so on a break id names the view that failed. For
    // example, with iv_history_small missing, item_center_photo and iv_check are found and the
    // message names iv_history_small.
    missingId: {
      id = R.id.item_center_photo;
      ImageView itemCenterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterPhoto == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_history_small;
      ImageView ivHistorySmall = ViewBindings.findChildViewById(rootView, id);
      if (ivHistorySmall == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemTimeHistoryBinding((ConstraintLayout) rootView, itemCenterPhoto, ivCheck,
          ivHistorySmall, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
