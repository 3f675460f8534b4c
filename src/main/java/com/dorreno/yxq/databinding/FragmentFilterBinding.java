/*
 * Binds a filter page: a refresh layout, a content grid, and four option rows each made of a text
 * tag and a chip list. The inflate methods inflate the layout and call bind. bind checks ten views
 * in a fixed order: refresh layout, content list, rv_type0 to rv_type3, then tv_type0 to tv_type3.
 * It builds the binding only if all are present and otherwise throws on the first missing one. Row
 * N's tag and list share the suffix N, so code that walks the rows pairs tvTypeN with rvTypeN.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of R.layout.fragment_filter: four option rows, each a fixed first tag (tv_typeN)
 * beside its chip list (rv_typeN), above a refreshable content grid.
 */
public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvType0;

  @NonNull
  public final RecyclerView rvType1;

  @NonNull
  public final RecyclerView rvType2;

  @NonNull
  public final RecyclerView rvType3;

  @NonNull
  public final TextView tvType0;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  /**
   * Takes all lists before all tags, the same order bind resolves and passes them.
   */
  public FragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvContent, @NonNull RecyclerView rvType0, @NonNull RecyclerView rvType1, @NonNull RecyclerView rvType2, @NonNull RecyclerView rvType3, @NonNull TextView tvType0, @NonNull TextView tvType1, @NonNull TextView tvType2, @NonNull TextView tvType3) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.rvType0 = rvType0;
    this.rvType1 = rvType1;
    this.rvType2 = rvType2;
    this.rvType3 = rvType3;
    this.tvType0 = tvType0;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so inflate returns this layout's root; the attach step below
    // throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so the order below sets which ID is reported: with tv_type0
    // and rv_type3 both absent, rv_type3 is named because the lists are checked before the tags.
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

      // The four chip lists are resolved one after another before any of the tags.
      id = R.id.rv_type0;
      RecyclerView rvType0 = ViewBindings.findChildViewById(rootView, id);
      if (rvType0 == null) {
        break missingId;
      }

      id = R.id.rv_type1;
      RecyclerView rvType1 = ViewBindings.findChildViewById(rootView, id);
      if (rvType1 == null) {
        break missingId;
      }

      id = R.id.rv_type2;
      RecyclerView rvType2 = ViewBindings.findChildViewById(rootView, id);
      if (rvType2 == null) {
        break missingId;
      }

      id = R.id.rv_type3;
      RecyclerView rvType3 = ViewBindings.findChildViewById(rootView, id);
      if (rvType3 == null) {
        break missingId;
      }

      // The tags come last, so a missing tag is only reported once every list and the content
      // views are present.
      id = R.id.tv_type0;
      TextView tvType0 = ViewBindings.findChildViewById(rootView, id);
      if (tvType0 == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      // All ten lookups succeeded when control reaches here; the root must be a LinearLayout for
      // the cast.
      return new FragmentFilterBinding((LinearLayout) rootView, refreshLayout, rvContent, rvType0, rvType1, rvType2, rvType3, tvType0, tvType1, tvType2, tvType3);
    }
    // The message carries the resource name of the failing lookup, not its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
