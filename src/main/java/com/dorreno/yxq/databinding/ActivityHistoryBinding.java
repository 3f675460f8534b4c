/*
 * Wraps the views of the history screen so callers reach them through typed final fields instead
 * of repeated lookups. Both inflate methods inflate the layout and end in bind. A caller can also
 * pass an already inflated root straight to bind. bind looks up each required child by ID and
 * throws if one is absent, so a binding that gets built always holds six non-null children plus
 * the root.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yxq.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.activity_history (the history screen): title bar with back and edit, tab strip,
 * pager and ad container.
 */
public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind casts the given root to LinearLayout,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerAd;

  @NonNull
  public final ViewPager2 homeVp2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  public ActivityHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerAd,
      @NonNull ViewPager2 homeVp2,
      @NonNull ImageView ivBack,
      @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvEdit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerAd = containerAd;
    this.homeVp2 = homeVp2;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // is the view bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found; lookups run in field order, so with both iv_back and tv_title absent the message
    // names iv_back.
    int id;
    missingId: {
      id = R.id.container_ad;
      FrameLayout containerAd = ViewBindings.findChildViewById(rootView, id);
      if (containerAd == null) {
        break missingId;
      }

      id = R.id.home_vp2;
      ViewPager2 homeVp2 = ViewBindings.findChildViewById(rootView, id);
      if (homeVp2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityHistoryBinding((LinearLayout) rootView,
          containerAd,
          homeVp2,
          ivBack,
          magicIndicator,
          tvEdit,
          tvTitle);
    }
    // Reached only through a break out of the labeled block; turns the numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
