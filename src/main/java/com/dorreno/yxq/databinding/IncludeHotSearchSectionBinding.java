/*
 * Maps the include_hot_search_section layout to a binding that holds its LinearLayout root and one
 * RecyclerView. inflate creates the view tree, optionally adds it to a parent, and calls bind.
 * bind fails with a NullPointerException naming rv_tags_hot if that child cannot be found below
 * the root.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class IncludeHotSearchSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTagsHot;

  public IncludeHotSearchSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTagsHot) {
    this.rootView = rootView;
    this.rvTagsHot = rvTagsHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHotSearchSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHotSearchSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent's layout params but left detached. It is added only
    // when asked, and in that case a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.include_hot_search_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHotSearchSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.rv_tags_hot;
      RecyclerView rvTagsHot = ViewBindings.findChildViewById(rootView, id);
      if (rvTagsHot == null) {
        break missingId;
      }

      // Reached only once rvTagsHot is found. The cast requires the root to be a LinearLayout and
      // throws a ClassCastException otherwise.
      return new IncludeHotSearchSectionBinding((LinearLayout) rootView, rvTagsHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
