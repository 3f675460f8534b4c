/*
 * Gives typed access to the include_one_title_head_normal layout: an ImageView and a TextView
 * inside a RelativeLayout root. Callers either inflate the layout through inflate, which delegates
 * to bind, or call bind on a view that already exists. bind looks up both children by ID and
 * throws a NullPointerException naming the first missing one, so a returned binding always has
 * both fields non-null.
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

public final class IncludeOneTitleHeadNormalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView tvOneTitle;

  public IncludeOneTitleHeadNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icBack, @NonNull TextView tvOneTitle) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.tvOneTitle = tvOneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOneTitleHeadNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOneTitleHeadNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is inflated detached, with the
    // parent's layout params, and added afterwards only when requested. If it is requested with a
    // null parent, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_one_title_head_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOneTitleHeadNormalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      // ic_back is checked before tv_one_title, so when both are missing the error names ic_back.
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException, even though
      // both children were found.
      return new IncludeOneTitleHeadNormalBinding((RelativeLayout) rootView, icBack, tvOneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
