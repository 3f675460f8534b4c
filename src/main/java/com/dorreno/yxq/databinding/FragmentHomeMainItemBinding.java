/*
 * Binds the views of the fragment_home_main_item layout. inflate builds the view tree and hands
 * its root to bind, which looks up the RecyclerView and the SwipeRefreshLayout by ID and keeps
 * them, with the root, as final fields. bind fails at once with a NullPointerException naming the
 * first ID it can't find, so a layout edit that drops or renames one of these views shows up at
 * inflation rather than as a null field later.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

/**
 * Holds the views of R.layout.fragment_home_main_item: the feed list inside its pull-to-refresh
 * layout.
 */
public final class FragmentHomeMainItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSearchItem;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentHomeMainItemBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSearchItem, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rvSearchItem = rvSearchItem;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach fixed to false, so parent only supplies layout params and
    // the result is the inflated view, not the parent. Attaching is done by hand below, and a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_home_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the ID that
    // failed; only the return at the end of the block leaves it normally.
    missingId: {
      id = R.id.rv_search_item;
      RecyclerView rvSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchItem == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHomeMainItemBinding((FrameLayout) rootView, rvSearchItem, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
