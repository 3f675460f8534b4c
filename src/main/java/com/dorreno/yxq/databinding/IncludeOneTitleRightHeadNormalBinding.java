/*
 * Binds the include_one_title_right_head_normal layout: a RelativeLayout root holding two
 * TextViews and an ImageView. The two inflate overloads end in bind, which can also be called on
 * an already inflated view. bind resolves the three children in a fixed order and either returns a
 * binding with every field set or throws a NullPointerException naming the first ID it could not
 * find.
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

public final class IncludeOneTitleRightHeadNormalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleBtnComplete;

  @NonNull
  public final ImageView titleBtnReturn;

  @NonNull
  public final TextView titleBtnTitle;

  public IncludeOneTitleRightHeadNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleBtnComplete, @NonNull ImageView titleBtnReturn,
      @NonNull TextView titleBtnTitle) {
    this.rootView = rootView;
    this.titleBtnComplete = titleBtnComplete;
    this.titleBtnReturn = titleBtnReturn;
    this.titleBtnTitle = titleBtnTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOneTitleRightHeadNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOneTitleRightHeadNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false applies the parent's layout params without adding
    // the view. The explicit addView below then attaches it, and that call fails with a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.include_one_title_right_head_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOneTitleRightHeadNormalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      // The lookup order is title_btn_complete, then title_btn_return, then title_btn_title. If
      // the first two are both absent, the message names title_btn_complete.
      id = R.id.title_btn_complete;
      TextView titleBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnComplete == null) {
        break missingId;
      }

      id = R.id.title_btn_return;
      ImageView titleBtnReturn = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnReturn == null) {
        break missingId;
      }

      id = R.id.title_btn_title;
      TextView titleBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnTitle == null) {
        break missingId;
      }

      // The constructor argument order follows the field order, not the lookup order, so the
      // arguments must be kept aligned if a view is added or renamed. The cast throws a
      // ClassCastException if the root is not a RelativeLayout.
      return new IncludeOneTitleRightHeadNormalBinding((RelativeLayout) rootView, titleBtnComplete,
          titleBtnReturn, titleBtnTitle);
    }
    // id holds the last ID that was tried. getResourceName converts it to its full resource name,
    // which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
