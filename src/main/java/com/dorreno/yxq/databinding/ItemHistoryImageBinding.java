/*
 * Binds a RelativeLayout-rooted layout with two ImageViews and three TextViews, giving callers
 * typed, non-null references to each. The inflate overloads load the layout resource and hand the
 * root to bind, which also works on its own for a view inflated elsewhere. bind checks the five
 * children in a fixed order and stops at the first one it cannot find.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class ItemHistoryImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCenterPhoto;

  @NonNull
  public final ImageView ivHistorySmall;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvTitle;

  public ItemHistoryImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCenterPhoto, @NonNull ImageView ivHistorySmall,
      @NonNull TextView tvDesc, @NonNull TextView tvDesc1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemCenterPhoto = itemCenterPhoto;
    this.ivHistorySmall = ivHistorySmall;
    this.tvDesc = tvDesc;
    this.tvDesc1 = tvDesc1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent provide layout params without adding the
    // view; the flag is applied by the explicit addView next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id naming exactly the view
    // that was missing; with tv_desc absent, the first two lookups succeed and the error reports
    // tv_desc.
    missingId: {
      id = R.id.item_center_photo;
      ImageView itemCenterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterPhoto == null) {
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

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout; any other type throws
      // ClassCastException, and only after all five children were found.
      return new ItemHistoryImageBinding((RelativeLayout) rootView, itemCenterPhoto, ivHistorySmall,
          tvDesc, tvDesc1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
