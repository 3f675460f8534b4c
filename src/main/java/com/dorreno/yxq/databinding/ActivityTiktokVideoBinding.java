/*
 * Collects the views of the activity_tiktok_video layout into final typed fields: a ViewPager2, an
 * included video controller reached through its own binding, the frame for the controller, and the
 * images, containers and text views around them. inflate inflates the layout, optionally adds it
 * to a parent, and passes the root to bind. bind checks fourteen IDs one after another in field
 * order. It stores each in id before the lookup, so the first one absent is named in the
 * NullPointerException it throws. When all are found it casts the root to RelativeLayout and calls
 * the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yxq.R;

public final class ActivityTiktokVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding for the included controller layout; its child views are reached through this object,
   * not through fields here.
   */
  @NonNull
  public final LayoutVideoControllerBinding controller;

  /**
   * A separate FrameLayout looked up by its own ID, distinct from the controller include.
   */
  @NonNull
  public final FrameLayout controllerLayout;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout lineBottom;

  @NonNull
  public final LinearLayout lineOpenVip;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView tvChangeSource;

  @NonNull
  public final TextView tvLookAd;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOneTitle;

  @NonNull
  public final TextView tvSelectEpisodes;

  /**
   * AndroidX ViewPager2; its ID is the camel-case viewPager, unlike the snake-case IDs of the
   * other views.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments follow the same order as the lookups in bind, and none may be null.
   */
  public ActivityTiktokVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutVideoControllerBinding controller, @NonNull FrameLayout controllerLayout,
      @NonNull ImageView icBack, @NonNull ImageView ivScreen, @NonNull ImageView ivStop,
      @NonNull LinearLayout lineBottom, @NonNull LinearLayout lineOpenVip,
      @NonNull RelativeLayout rlAd, @NonNull TextView tvChangeSource, @NonNull TextView tvLookAd,
      @NonNull TextView tvNum, @NonNull TextView tvOneTitle, @NonNull TextView tvSelectEpisodes,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.controller = controller;
    this.controllerLayout = controllerLayout;
    this.icBack = icBack;
    this.ivScreen = ivScreen;
    this.ivStop = ivStop;
    this.lineBottom = lineBottom;
    this.lineOpenVip = lineOpenVip;
    this.rlAd = rlAd;
    this.tvChangeSource = tvChangeSource;
    this.tvLookAd = tvLookAd;
    this.tvNum = tvNum;
    this.tvOneTitle = tvOneTitle;
    this.tvSelectEpisodes = tvSelectEpisodes;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiktokVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiktokVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_tiktok_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiktokVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // controller is checked first, so when several IDs are absent the message names controller
      // before any later one.
      id = R.id.controller;
      View controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }
      // The nested binding is created right away, before the other thirteen lookups run.
      LayoutVideoControllerBinding binding_controller = LayoutVideoControllerBinding.bind(controller);

      id = R.id.controller_layout;
      FrameLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (controllerLayout == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      LinearLayout lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_open_vip;
      LinearLayout lineOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (lineOpenVip == null) {
        break missingId;
      }

      // rl_ad must be a RelativeLayout; the generic lookup is cast on assignment, so a different
      // view type throws ClassCastException rather than reaching the null check.
      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.tv_change_source;
      TextView tvChangeSource = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSource == null) {
        break missingId;
      }

      id = R.id.tv_look_ad;
      TextView tvLookAd = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAd == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_episodes;
      TextView tvSelectEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEpisodes == null) {
        break missingId;
      }

      // Last lookup; if viewPager is the only absent view, id still equals R.id.viewPager at the
      // break and the message names viewPager.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTiktokVideoBinding((RelativeLayout) rootView, binding_controller,
          controllerLayout, icBack, ivScreen, ivStop, lineBottom, lineOpenVip, rlAd, tvChangeSource,
          tvLookAd, tvNum, tvOneTitle, tvSelectEpisodes, viewPager);
    }
    // getResourceName turns the stored int into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
