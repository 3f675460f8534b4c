/*
 * Holds a banner widget and a background image under a FrameLayout root. bind looks up both by ID,
 * banner first, and throws naming whichever is missing first. Both inflate methods inflate the
 * layout and pass its root to bind.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

import com.youth.banner.Banner;

/**
 * Holds the views of R.layout.fragment_banner. The banner is declared 0dp high; its users set the
 * height from the screen width.
 */
public final class FragmentBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView bannerBg;

  public FragmentBannerBinding(@NonNull FrameLayout rootView, @NonNull Banner banner, @NonNull ImageView bannerBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerBg = bannerBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false; parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups search below rootView, not rootView itself, so a root that is not a ViewGroup
    // makes the first lookup fail and reports the banner ID.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_bg;
      ImageView bannerBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerBg == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new FragmentBannerBinding((FrameLayout) rootView, banner, bannerBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
