/*
 * Binds the fragment_search_item layout: a FrameLayout root holding a LinearLayout, a
 * SmartRefreshLayout, a RecyclerView and two TextViews. Either inflate overload inflates the
 * layout and passes it to bind. bind looks up five ids in turn and stops at the first absent one
 * with a NullPointerException naming it. The ids ll_check, tv_check_all and tv_check_del match
 * those of the fragment_recyclerview binding, but each bind searches only its own tree.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are created by bind or by calling the constructor directly; neither path keeps a
 * reference to the inflater or the parent.
 */
public final class FragmentSearchItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSearchItem;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvCheckDel;

  public FragmentSearchItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llCheck, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSearchItem, @NonNull TextView tvCheckAll,
      @NonNull TextView tvCheckDel) {
    this.rootView = rootView;
    this.llCheck = llCheck;
    this.refreshLayout = refreshLayout;
    this.rvSearchItem = rvSearchItem;
    this.tvCheckAll = tvCheckAll;
    this.tvCheckDel = tvCheckDel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays detached, and the caller adds getRoot() to a container when
   * needed.
   */
  @NonNull
  public static FragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_search_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after attaching, so a bind failure leaves the inflated root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If refreshLayout and rv_search_item are both absent, the break at refreshLayout comes first
    // and only refreshLayout is named.
    missingId: {
      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_search_item;
      RecyclerView rvSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchItem == null) {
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

      // The FrameLayout cast runs only after all five lookups succeed; a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentSearchItemBinding((FrameLayout) rootView, llCheck, refreshLayout,
          rvSearchItem, tvCheckAll, tvCheckDel);
    }
    // For example, this gives "com.dorreno.yxq:id/tv_check_del" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
