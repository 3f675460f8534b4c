/*
 * Binds a category page holding a refresh layout and two lists: the chip row and the content list.
 * The inflate methods inflate the layout and call bind. bind finds the refresh layout, then
 * rv_content, then rv_type0. It builds the binding only if all three exist, and otherwise throws
 * NullPointerException with the resource name of the first missing one.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.fragment_category_main_item: a row of category chips above a
 * refreshable content list.
 */
public final class FragmentCategoryMainItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvType0;

  /**
   * Takes the already resolved views; bind is the normal way to call it, since it checks each view
   * before construction.
   */
  public FragmentCategoryMainItemBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvContent, @NonNull RecyclerView rvType0) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.rvType0 = rvType0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind expects; attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.fragment_category_main_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryMainItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error after the block names the exact view that
    // was not found.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_type0;
      RecyclerView rvType0 = ViewBindings.findChildViewById(rootView, id);
      if (rvType0 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new FragmentCategoryMainItemBinding((LinearLayout) rootView, refreshLayout, rvContent, rvType0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
