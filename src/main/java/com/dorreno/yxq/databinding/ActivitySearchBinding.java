/*
 * Binds the search screen layout to typed view references for an activity. inflate inflates
 * R.layout.activity_search and passes the root to bind. bind resolves nine required children by id
 * in a fixed order and passes them to the constructor, which only stores them. A missing id throws
 * with that id's resource name, so a returned instance has every field set.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields are final and set once, so each instance stays tied to the single tree it was bound from.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerAd;

  /**
   * Typed as the AppCompat edit text because the layout element is one; code that reads the query
   * uses this field.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout fraContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearchBar;

  /**
   * A SmartRefreshLayout from the third-party smart refresh library. Its id is camel-cased as
   * refreshLayout, unlike the other snake_case ids, so bind looks up R.id.refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rvSearch and rvSuggest are separate lists and both are required; bind fails if either is
   * absent from the layout.
   */
  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvSuggest;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the arguments with no checks; bind is the path that guarantees they are non-null.
   */
  public ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerAd, @NonNull AppCompatEditText etSearch,
      @NonNull FrameLayout fraContainer, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSearchBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSearch, @NonNull RecyclerView rvSuggest, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.containerAd = containerAd;
    this.etSearch = etSearch;
    this.fraContainer = fraContainer;
    this.ivBack = ivBack;
    this.llSearchBar = llSearchBar;
    this.refreshLayout = refreshLayout;
    this.rvSearch = rvSearch;
    this.rvSuggest = rvSuggest;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, root layout_ attributes are not applied and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the inflated root rather than the parent; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it on the absent view. If both
      // rv_search and tv_search were missing, rv_search would be reported, since it is searched
      // first.
      id = R.id.container_ad;
      FrameLayout containerAd = ViewBindings.findChildViewById(rootView, id);
      if (containerAd == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fra_container;
      FrameLayout fraContainer = ViewBindings.findChildViewById(rootView, id);
      if (fraContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rv_suggest;
      RecyclerView rvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a RelativeLayout for this
      // cast.
      return new ActivitySearchBinding((RelativeLayout) rootView, containerAd, etSearch,
          fraContainer, ivBack, llSearchBar, refreshLayout, rvSearch, rvSuggest, tvSearch);
    }
    // The resource name, rather than the raw integer id, is what appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
