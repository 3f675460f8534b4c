/*
 * Gives typed, final references to the views of the activity_teenager_mode layout: two images, a
 * container, three texts and the included title header. bind runs the lookups in a fixed order,
 * stops at the first absent ID and throws naming it, and wraps the title include in its own
 * binding before building the object. The inflate overloads only produce a root view and delegate
 * to bind.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class ActivityTeenagerModeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final LinearLayout lineImg;

  /**
   * Nested binding of the included header, not the include's root view.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvOpenTenMode;

  public ActivityTeenagerModeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ImageView img1, @NonNull LinearLayout lineImg,
      @NonNull IncludeOneTitleHeadNormalBinding title, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvOpenTenMode) {
    this.rootView = rootView;
    this.img = img;
    this.img1 = img1;
    this.lineImg = lineImg;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvOpenTenMode = tvOpenTenMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the root is attached by hand, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teenager_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first; a break leaves it naming the view not found, and all later
      // lookups are skipped.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The field img1 maps to the resource ID img_1.
      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.line_img;
      LinearLayout lineImg = ViewBindings.findChildViewById(rootView, id);
      if (lineImg == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built as soon as the include root is found, before tv1, tv2 and tv_open_ten_mode are
      // checked.
      IncludeOneTitleHeadNormalBinding binding_title = IncludeOneTitleHeadNormalBinding.bind(title);

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_open_ten_mode;
      TextView tvOpenTenMode = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTenMode == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ActivityTeenagerModeBinding((RelativeLayout) rootView, img, img1, lineImg,
          binding_title, tv1, tv2, tvOpenTenMode);
    }
    // Resolves the stored ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
