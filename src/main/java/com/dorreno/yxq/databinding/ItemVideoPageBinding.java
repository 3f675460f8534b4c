/*
 * Holds typed references to the views of the item_video_page layout: a FrameLayout root holding a
 * player view, a cover image, action icons with their count labels, and a text block. Callers get
 * an instance from one of the two inflate overloads, which both end in bind, or by passing an
 * already inflated root straight to bind. bind looks up each required child by id in a fixed
 * order. It throws a NullPointerException naming the first id it cannot find, so a returned
 * binding has every field set.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class ItemVideoPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Points at the same FrameLayout object as rootView, because bind gets it by casting the root
   * rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout item;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivJia;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFullscreen;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  /**
   * Only stores the references it is given and does no lookup or checking; bind is the path that
   * confirms each view exists before calling it.
   */
  public ItemVideoPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout item,
      @NonNull ImageView ivCollect, @NonNull ImageView ivComment, @NonNull ImageView ivCover,
      @NonNull ImageView ivJia, @NonNull ImageView ivLike, @NonNull ImageView ivShare,
      @NonNull LinearLayout line1, @NonNull PlayerView playerView, @NonNull RelativeLayout rlDetail,
      @NonNull TextView tvCollect, @NonNull TextView tvComment, @NonNull TextView tvContent,
      @NonNull TextView tvFullscreen, @NonNull TextView tvLike, @NonNull TextView tvName,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.item = item;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivJia = ivJia;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.line1 = line1;
    this.playerView = playerView;
    this.rlDetail = rlDetail;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvFullscreen = tvFullscreen;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to
    // that parent while leaving the add to the next step. parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_video_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw after the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ItemVideoPageBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException rather than the missing-id message.
    FrameLayout item = (FrameLayout) rootView;

    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the message below reports.
    int id;
    // Each null lookup breaks out of this block and skips the return. Because the checks run in
    // this order, a root lacking both iv_like and tv_name fails naming iv_like.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_jia;
      ImageView ivJia = ViewBindings.findChildViewById(rootView, id);
      if (ivJia == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The player view is required like every other child, so a layout variant without
      // player_view makes bind throw even when all other ids are present.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fullscreen;
      TextView tvFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullscreen == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded; the root is cast a second time here,
      // yielding the same object already held as item.
      return new ItemVideoPageBinding((FrameLayout) rootView, item, ivCollect, ivComment, ivCover,
          ivJia, ivLike, ivShare, line1, playerView, rlDetail, tvCollect, tvComment, tvContent,
          tvFullscreen, tvLike, tvName, tvShare);
    }
    // getResourceName turns the int id into a readable package:type/entry name, so a missing
    // tv_share produces a message ending in id/tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
