/*
 * Binds the pager_title_image2 layout, whose root is a RelativeLayout, to its title image and
 * title text views. inflate builds the tree and passes its root to bind; bind finds both children
 * by id, title_img first, and throws naming the first one missing.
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

public final class PagerTitleImage2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the references as given; only bind checks that they exist.
   */
  public PagerTitleImage2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView titleImg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleImg = titleImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerTitleImage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerTitleImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent; parent only supplies layout params here. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.pager_title_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerTitleImage2Binding bind(@NonNull View rootView) {
    // On a missing child, break out with its id so it can be named in the error.
    int id;
    // If both children are missing, title_img is the one named, because it is looked up first.
    missingId: {
      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView has to be a RelativeLayout, or this cast throws a ClassCastException.
      return new PagerTitleImage2Binding((RelativeLayout) rootView, titleImg, tvTitle);
    }
    // The full resource name, ending in id/title_img or id/tv_title, makes the failure point to
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
