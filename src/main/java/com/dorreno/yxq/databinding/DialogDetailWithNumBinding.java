/*
 * Wraps the dialog_detail_with_num layout: its root LinearLayout, also exposed as rlDialogInvest,
 * and a FrameLayout named fragmentContainer. bind needs only that one lookup, so it either returns
 * a binding with every field set or throws naming fragment_container.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class DialogDetailWithNumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final LinearLayout rlDialogInvest;

  public DialogDetailWithNumBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout rlDialogInvest) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.rlDialogInvest = rlDialogInvest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailWithNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailWithNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the root as the returned view; it is added to parent below only when
    // attaching is asked for, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_detail_with_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailWithNumBinding bind(@NonNull View rootView) {
    // Leaves the block if the view is missing; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; the cast matches the one applied to rootView
      // below.
      LinearLayout rlDialogInvest = (LinearLayout) rootView;

      return new DialogDetailWithNumBinding((LinearLayout) rootView, fragmentContainer,
          rlDialogInvest);
    }
    // Reached only when fragment_container was not found, since it is the sole id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
