/*
 * Binds the item_category_content_card layout: one image and eight text views under a
 * ConstraintLayout root, each held in a final field. Callers either use an inflate overload, which
 * inflates the layout and then calls bind, or pass an already inflated view straight to bind. bind
 * resolves every child by id and builds the object only when all are found; otherwise it throws,
 * so a returned binding never holds a null view.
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

public final class ItemCategoryContentCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root view to ConstraintLayout and passes it for both
   * fields, so this one needs no id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvJishu;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemCategoryContentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull ImageView imgPhoto,
      @NonNull TextView tvDesc, @NonNull TextView tvDesc2, @NonNull TextView tvJishu,
      @NonNull TextView tvRank, @NonNull TextView tvScore, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.imgPhoto = imgPhoto;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvJishu = tvJishu;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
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
  public static ItemCategoryContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params; addView below does
    // any attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryContentCardBinding bind(@NonNull View rootView) {
    // After a break, this holds the id of the first child that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-id message.
      ConstraintLayout constraintlayout = (ConstraintLayout) rootView;

      // Lookups run in a fixed order and stop at the first miss: with img_photo and tv_desc
      // present but tv_desc2 absent, id is left at R.id.tv_desc2 and the later views are never
      // searched.
      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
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

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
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

      return new ItemCategoryContentCardBinding((ConstraintLayout) rootView, constraintlayout,
          imgPhoto, tvDesc, tvDesc2, tvJishu, tvRank, tvScore, tvState, tvTime, tvTitle);
    }
    // Turns the id into its qualified resource name, ending in something like ":id/tv_desc2", for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
