/*
 * Binds the fragment_profile_history_content layout, whose LinearLayout root holds a GalleryImage3
 * view. The inflate overloads inflate the layout and call bind. bind needs only image_rv to be
 * found below the root and throws a NullPointerException naming it when it is absent.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;
import com.dorreno.yxq.presentation.profile.view.GalleryImage3;

public final class FragmentProfileHistoryContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GalleryImage3 imageRv;

  @NonNull
  public final LinearLayout llView;

  /**
   * When built by bind, rootView and llView receive the same object, so changes made through
   * either field act on one view.
   */
  public FragmentProfileHistoryContentBinding(@NonNull LinearLayout rootView,
      @NonNull GalleryImage3 imageRv, @NonNull LinearLayout llView) {
    this.rootView = rootView;
    this.imageRv = imageRv;
    this.llView = llView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation; attaching happens next and
    // only if attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_history_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileHistoryContentBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the failing id is still in scope for the error
    // message after the break.
    int id;
    missingId: {
      id = R.id.image_rv;
      GalleryImage3 imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      // The root layout itself doubles as llView.
      LinearLayout llView = (LinearLayout) rootView;

      // Both casts of rootView are to LinearLayout, so a root of another type throws
      // ClassCastException at the first of them, before this constructor call.
      return new FragmentProfileHistoryContentBinding((LinearLayout) rootView, imageRv, llView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
