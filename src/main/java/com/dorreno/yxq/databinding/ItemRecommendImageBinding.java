/*
 * Binds the views of the item_recommend_image layout: a cover image and two text views under a
 * ConstraintLayout root. inflate creates the view tree and passes its root to bind. bind finds the
 * image, the description and the title in that order and keeps them as final fields for callers to
 * fill. If any of the three is missing, bind throws a NullPointerException naming the resource of
 * the first one not found, so a binding is never built with a view left out.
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

/**
 * Holds the views of R.layout.item_recommend_image: a cover with a title and a description line.
 */
public final class ItemRecommendImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCenterPhoto;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public ItemRecommendImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemCenterPhoto, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemCenterPhoto = itemCenterPhoto;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params. The row is added to parent separately, only when
    // asked, so bind always receives the inflated row itself.
    View root = inflater.inflate(R.layout.item_recommend_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendImageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run image, description, title, and id is reassigned before each one. After a
    // break it names the view that was absent: for example, a missing tv_desc is reported as
    // tv_desc even though item_center_photo was found.
    missingId: {
      id = R.id.item_center_photo;
      ImageView itemCenterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterPhoto == null) {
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

      return new ItemRecommendImageBinding((ConstraintLayout) rootView, itemCenterPhoto, tvDesc, tvTitle);
    }
    // This runs only after a break. It turns the failed int ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
