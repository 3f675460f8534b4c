/*
 * Binds item_episode_tag: a RelativeLayout root with a lock icon and a tag label that sits on its
 * own RelativeLayout background. Callers use inflate, which calls bind, or call bind on an
 * existing view. bind looks up iv_lock, rl_hot_tag_bg and tv_hot_tag in that order, and the first
 * one missing stops the lookup with a NullPointerException naming it.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class ItemEpisodeTagBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RelativeLayout rlHotTagBg;

  @NonNull
  public final TextView tvHotTag;

  public ItemEpisodeTagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLock,
      @NonNull RelativeLayout rlHotTagBg, @NonNull TextView tvHotTag) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.rlHotTagBg = rlHotTagBg;
    this.tvHotTag = tvHotTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent contributes only layout params; addView then attaches the
    // root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_episode_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.rl_hot_tag_bg;
      // findChildViewById is generic, so the type comes from this assignment; a view with this id
      // but of another type fails here with ClassCastException.
      RelativeLayout rlHotTagBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHotTagBg == null) {
        break missingId;
      }

      id = R.id.tv_hot_tag;
      TextView tvHotTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTag == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root itself must also be a
      // RelativeLayout for this cast.
      return new ItemEpisodeTagBinding((RelativeLayout) rootView, ivLock, rlHotTagBg, tvHotTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
