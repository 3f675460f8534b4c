/*
 * Binds the fragment_recyclerview layout: a FrameLayout root holding a LinearLayout, a
 * RecyclerView and two TextViews, found by the ids ll_check, recyclerView, tv_check_all and
 * tv_check_del. Either inflate overload inflates the layout and hands it to bind. bind looks the
 * four views up in that order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

/**
 * The fields are public and final, so callers read them directly and cannot swap in other views
 * after construction.
 */
public final class FragmentRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvCheckDel;

  /**
   * Accepts views from any source; only bind checks that they all came from one
   * fragment_recyclerview tree.
   */
  public FragmentRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llCheck, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCheckAll, @NonNull TextView tvCheckDel) {
    this.rootView = rootView;
    this.llCheck = llCheck;
    this.recyclerView = recyclerView;
    this.tvCheckAll = tvCheckAll;
    this.tvCheckDel = tvCheckDel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own FrameLayout root, which bind then
    // casts; attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With ll_check present but recyclerView and tv_check_del absent, the second check breaks out
    // holding R.id.recyclerView, so tv_check_del is never looked up.
    missingId: {
      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_check_del;
      TextView tvCheckDel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDel == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a FrameLayout fails the
      // cast with ClassCastException.
      return new FragmentRecyclerviewBinding((FrameLayout) rootView, llCheck, recyclerView,
          tvCheckAll, tvCheckDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
