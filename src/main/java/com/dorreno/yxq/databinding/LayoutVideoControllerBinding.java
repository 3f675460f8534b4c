/*
 * Holds typed references to the views of the layout_video_controller layout: top and bottom bars,
 * a media3 time bar, play, next and back icons, and time and title labels. Both inflate overloads
 * end in bind, and bind can also take a root inflated elsewhere. bind resolves thirteen required
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * The root is cast to FrameLayout only once every lookup has succeeded.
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
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class LayoutVideoControllerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout controllerBottom;

  @NonNull
  public final RelativeLayout controllerTop;

  /**
   * A media3 DefaultTimeBar rather than a plain view, so callers can use its scrubbing and
   * position API directly.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final TextView tvLandName;

  /**
   * Typed as ImageView even though the other tv-prefixed fields are TextViews, so text setters are
   * not available on it.
   */
  @NonNull
  public final ImageView tvLock;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Stores references only, without lookups or checks; bind supplies views it has already
   * confirmed exist.
   */
  public LayoutVideoControllerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout controllerBottom, @NonNull RelativeLayout controllerTop,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView ivBack,
      @NonNull ImageView ivPlayNext, @NonNull ImageView ivPlayPause, @NonNull TextView tvCollection,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvFold, @NonNull TextView tvLandName,
      @NonNull ImageView tvLock, @NonNull TextView tvSelectNum, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.controllerBottom = controllerBottom;
    this.controllerTop = controllerTop;
    this.exoProgress = exoProgress;
    this.ivBack = ivBack;
    this.ivPlayNext = ivPlayNext;
    this.ivPlayPause = ivPlayPause;
    this.tvCollection = tvCollection;
    this.tvCurrentTime = tvCurrentTime;
    this.tvFold = tvFold;
    this.tvLandName = tvLandName;
    this.tvLock = tvLock;
    this.tvSelectNum = tvSelectNum;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent.
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_video_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoControllerBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup survives the break and can be
    // named in the exception.
    int id;
    // Unlike the video page binding, nothing is cast before these lookups. A root that is not a
    // FrameLayout but has all thirteen children passes every check and fails with
    // ClassCastException at the return.
    missingId: {
      id = R.id.controller_bottom;
      LinearLayout controllerBottom = ViewBindings.findChildViewById(rootView, id);
      if (controllerBottom == null) {
        break missingId;
      }

      id = R.id.controller_top;
      RelativeLayout controllerTop = ViewBindings.findChildViewById(rootView, id);
      if (controllerTop == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play_next;
      ImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_fold;
      TextView tvFold = ViewBindings.findChildViewById(rootView, id);
      if (tvFold == null) {
        break missingId;
      }

      id = R.id.tv_land_name;
      TextView tvLandName = ViewBindings.findChildViewById(rootView, id);
      if (tvLandName == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      // Looked up into an ImageView variable, so the view carrying tv_lock in the layout has to be
      // an ImageView.
      ImageView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found. The FrameLayout cast happens here,
      // after the lookups.
      return new LayoutVideoControllerBinding((FrameLayout) rootView, controllerBottom,
          controllerTop, exoProgress, ivBack, ivPlayNext, ivPlayPause, tvCollection, tvCurrentTime,
          tvFold, tvLandName, tvLock, tvSelectNum, tvTotalTime);
    }
    // Reports the first id in lookup order that was missing; for example, with both iv_back and
    // tv_fold absent, the message names iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
