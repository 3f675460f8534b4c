/*
 * Wraps the fragment_video_play layout in one object that holds a FrameLayout root and twenty
 * typed view fields: a media3 PlayerView, a SeekBar, several image and text views, and nested
 * layouts. Both inflate overloads inflate the layout detached, optionally add it to the parent,
 * and pass it to bind. bind can also be given a view that is already inflated. bind checks
 * nineteen IDs in a fixed order and throws a NullPointerException naming the first absent one, so
 * a returned binding never holds a null field. fraVideoPlay is never looked up; it is the root
 * itself.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class FragmentVideoPlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout controllerLine;

  /**
   * This is the same object as rootView. bind assigns the cast root here instead of searching for
   * a child, so a change made through either field affects the one FrameLayout.
   */
  @NonNull
  public final FrameLayout fraVideoPlay;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayCenter;

  @NonNull
  public final LinearLayout lineOpenVip;

  @NonNull
  public final LinearLayout lineTop;

  /**
   * bind only checks that this view exists. Nothing here attaches a player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvLookAd;

  @NonNull
  public final TextView tvOneTitle;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * The constructor stores its arguments without checking them. bind passes the root as both
   * rootView and fraVideoPlay; any other caller has to do the same to keep those fields identical.
   */
  public FragmentVideoPlayBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout controllerLine, @NonNull FrameLayout fraVideoPlay,
      @NonNull ImageView icBack, @NonNull ImageView imgCollect, @NonNull ImageView ivBack,
      @NonNull ImageView ivFullscreen, @NonNull ImageView ivMore, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPlayCenter, @NonNull LinearLayout lineOpenVip,
      @NonNull LinearLayout lineTop, @NonNull PlayerView playerView, @NonNull RelativeLayout rlAd,
      @NonNull SeekBar seekBar, @NonNull TextView tvEpisode, @NonNull TextView tvLookAd,
      @NonNull TextView tvOneTitle, @NonNull TextView tvSpeed, @NonNull TextView tvTime,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.controllerLine = controllerLine;
    this.fraVideoPlay = fraVideoPlay;
    this.icBack = icBack;
    this.imgCollect = imgCollect;
    this.ivBack = ivBack;
    this.ivFullscreen = ivFullscreen;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivPlayCenter = ivPlayCenter;
    this.lineOpenVip = lineOpenVip;
    this.lineTop = lineTop;
    this.playerView = playerView;
    this.rlAd = rlAd;
    this.seekBar = seekBar;
    this.tvEpisode = tvEpisode;
    this.tvLookAd = tvLookAd;
    this.tvOneTitle = tvOneTitle;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params that suit
    // that parent without adding it. The addView below does the adding, and it throws a
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      // controller_line is checked first, so if several views are missing, the exception names
      // this one.
      id = R.id.controller_line;
      LinearLayout controllerLine = ViewBindings.findChildViewById(rootView, id);
      if (controllerLine == null) {
        break missingId;
      }

      // No lookup is made here: the root itself serves as fraVideoPlay. The cast throws a
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout fraVideoPlay = (FrameLayout) rootView;

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_center;
      ImageView ivPlayCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayCenter == null) {
        break missingId;
      }

      id = R.id.line_open_vip;
      LinearLayout lineOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (lineOpenVip == null) {
        break missingId;
      }

      id = R.id.line_top;
      LinearLayout lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.player_view;
      // findChildViewById is generic, and its result is cast to the declared variable type. So a
      // view of another type under this ID fails with a ClassCastException rather than returning
      // null.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_episode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R.id.tv_look_ad;
      TextView tvLookAd = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAd == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // This point is reached only when all nineteen lookups have succeeded. The root is cast
      // again for the rootView field, giving the same object that fraVideoPlay already holds.
      return new FragmentVideoPlayBinding((FrameLayout) rootView, controllerLine, fraVideoPlay,
          icBack, imgCollect, ivBack, ivFullscreen, ivMore, ivPlay, ivPlayCenter, lineOpenVip,
          lineTop, playerView, rlAd, seekBar, tvEpisode, tvLookAd, tvOneTitle, tvSpeed, tvTime,
          videoContainer);
    }
    // id still holds the ID of the lookup that returned null. getResourceName turns it into the
    // full resource name for the message, and it throws Resources.NotFoundException if the ID is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
