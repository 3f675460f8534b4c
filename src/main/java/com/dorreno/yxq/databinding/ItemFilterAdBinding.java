/*
 * Binds item_filter_ad, whose root FrameLayout is itself the ad container. bind does no child
 * lookups, so it only checks for null and casts, and it cannot fail with a missing-id error.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorreno.yxq.R;

public final class ItemFilterAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerAd;

  public ItemFilterAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerAd) {
    this.rootView = rootView;
    this.containerAd = containerAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterAdBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would yield a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerAd and rootView end up as the same object; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout containerAd = (FrameLayout) rootView;

    return new ItemFilterAdBinding((FrameLayout) rootView, containerAd);
  }
}
