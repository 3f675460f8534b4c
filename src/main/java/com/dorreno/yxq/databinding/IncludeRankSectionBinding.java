/*
 * Holds the include_rank_section layout's LinearLayout root and its single RecyclerView as typed
 * fields. inflate creates the layout and passes it to bind. bind also accepts an existing view,
 * finds rv_rank under it, and throws a NullPointerException with that ID's resource name if
 * rv_rank is missing.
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

public final class IncludeRankSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRank;

  public IncludeRankSectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRank) {
    this.rootView = rootView;
    this.rvRank = rvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRankSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRankSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root suitable layout params without adding it. Adding
    // happens next, only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_rank_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRankSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws a ClassCastException for any other view
      // type.
      return new IncludeRankSectionBinding((LinearLayout) rootView, rvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
