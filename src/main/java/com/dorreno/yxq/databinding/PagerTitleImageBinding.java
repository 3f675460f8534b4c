/*
 * Binds the pager_title_image layout, whose root is a LinearLayout, to its single title TextView.
 * inflate creates the views and passes the root to bind, which finds tv_title among the root's
 * descendants and throws naming that id if it cannot.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class PagerTitleImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores both references as given; the not-null guarantee comes only from bind.
   */
  public PagerTitleImageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerTitleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerTitleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root itself, because attachToRoot is false; parent only shapes
    // its layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.pager_title_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerTitleImageBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id so it can be named in the error.
    int id;
    // The only possible failure is tv_title, so a thrown error always names it.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new PagerTitleImageBinding((LinearLayout) rootView, tvTitle);
    }
    // The resource name ends in id/tv_title, identifying the missing view in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
