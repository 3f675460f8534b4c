/*
 * Binds the fragment_search layout, which combines two plain views with three included sections.
 * bind finds container_ad1 and line_search_recommond directly. For each of ll_guss, ll_hot and
 * ll_rank it finds the section's root view, passes it to that section's own binding class and
 * stores the nested binding instead of the view. The inflate overloads inflate the layout and
 * route through bind; an id missing at this level throws a NullPointerException naming it.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerAd1;

  @NonNull
  public final NestedScrollView lineSearchRecommond;

  /**
   * Holds the nested binding for the ll_guss section; the section's views are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final IncludeGuessSearchSectionBinding llGuss;

  @NonNull
  public final IncludeHotSearchSectionBinding llHot;

  @NonNull
  public final IncludeRankSectionBinding llRank;

  /**
   * Takes nested bindings for the three sections, so a caller building it directly must bind each
   * section first.
   */
  public FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerAd1, @NonNull NestedScrollView lineSearchRecommond,
      @NonNull IncludeGuessSearchSectionBinding llGuss,
      @NonNull IncludeHotSearchSectionBinding llHot,
      @NonNull IncludeRankSectionBinding llRank) {
    this.rootView = rootView;
    this.containerAd1 = containerAd1;
    this.lineSearchRecommond = lineSearchRecommond;
    this.llGuss = llGuss;
    this.llHot = llHot;
    this.llRank = llRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups and nested binds alternate in this order: container_ad1, line_search_recommond, then
    // for each section a lookup followed by its bind.
    missingId: {
      id = R.id.container_ad1;
      FrameLayout containerAd1 = ViewBindings.findChildViewById(rootView, id);
      if (containerAd1 == null) {
        break missingId;
      }

      id = R.id.line_search_recommond;
      NestedScrollView lineSearchRecommond = ViewBindings.findChildViewById(rootView, id);
      if (lineSearchRecommond == null) {
        break missingId;
      }

      id = R.id.ll_guss;
      // Found as a plain View because only the section's own bind needs its concrete type.
      View llGuss = ViewBindings.findChildViewById(rootView, id);
      if (llGuss == null) {
        break missingId;
      }
      // This nested bind runs before ll_hot is looked up, so any exception it raises for the
      // ll_guss section surfaces before an absent ll_hot would be reported.
      IncludeGuessSearchSectionBinding binding_llGuss = IncludeGuessSearchSectionBinding.bind(llGuss);

      id = R.id.ll_hot;
      View llHot = ViewBindings.findChildViewById(rootView, id);
      if (llHot == null) {
        break missingId;
      }
      IncludeHotSearchSectionBinding binding_llHot = IncludeHotSearchSectionBinding.bind(llHot);

      id = R.id.ll_rank;
      View llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }
      IncludeRankSectionBinding binding_llRank = IncludeRankSectionBinding.bind(llRank);

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after every lookup and nested bind has succeeded.
      return new FragmentSearchBinding((ConstraintLayout) rootView, containerAd1,
          lineSearchRecommond, binding_llGuss, binding_llHot, binding_llRank);
    }
    // id is only ever set in this method, so the message names one of the five ids looked up here,
    // never an id from inside a section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
