/*
 * Binds a detail page with a nested info card binding, a source list and a container for episode
 * pages. The inflate methods inflate the layout and call bind. bind resolves the container, the
 * source list and the info card in that order. It wraps the info card view with its own binding
 * class and throws on the first ID it cannot find.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

/**
 * Binding for R.layout.fragment_detail_item2: the info card include, the source grid and the
 * container of the episode pages.
 */
public final class FragmentDetailItem2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout detailItem2Container;

  @NonNull
  public final RecyclerView detailItem2Source;

  /**
   * A nested binding built from the view with ID detail_item_info, so its fields reach into that
   * included layout.
   */
  @NonNull
  public final DetailInfoBinding detailItemInfo;

  public FragmentDetailItem2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout detailItem2Container,
      @NonNull RecyclerView detailItem2Source,
      @NonNull DetailInfoBinding detailItemInfo) {
    this.rootView = rootView;
    this.detailItem2Container = detailItem2Container;
    this.detailItem2Source = detailItem2Source;
    this.detailItemInfo = detailItemInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back for bind; a null parent with
    // attachToParent true throws on the next call.
    View root = inflater.inflate(R.layout.fragment_detail_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_item2_container;
      FrameLayout detailItem2Container = ViewBindings.findChildViewById(rootView, id);
      if (detailItem2Container == null) {
        break missingId;
      }

      id = R.id.detail_item2_source;
      RecyclerView detailItem2Source = ViewBindings.findChildViewById(rootView, id);
      if (detailItem2Source == null) {
        break missingId;
      }

      id = R.id.detail_item_info;
      // The include is fetched as a plain View because its typed children are bound by
      // DetailInfoBinding.bind below.
      View detailItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailItemInfo == null) {
        break missingId;
      }
      // Runs only after the info view is found; its result replaces the raw View in the
      // constructor call.
      DetailInfoBinding binding_detailItemInfo = DetailInfoBinding.bind(detailItemInfo);

      return new FragmentDetailItem2Binding((LinearLayout) rootView,
          detailItem2Container,
          detailItem2Source,
          binding_detailItemInfo);
    }
    // Reached only by a break; id holds the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
