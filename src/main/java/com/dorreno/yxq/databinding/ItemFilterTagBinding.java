/*
 * Binds item_filter_tag: a RelativeLayout root containing a tag label on a RelativeLayout
 * background, the same two ids the episode tag layout uses but without the lock icon. bind looks
 * up rl_hot_tag_bg, then tv_hot_tag, and throws a NullPointerException with the resource name of
 * the first one missing. inflate simply inflates the layout and passes the root to bind.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

/**
 * item_filter_tag 组件布局的 ViewBinding 类
 */
public final class ItemFilterTagBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlHotTagBg;

  @NonNull
  public final TextView tvHotTag;

  public ItemFilterTagBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHotTagBg, @NonNull TextView tvHotTag) {
    this.rootView = rootView;
    this.rlHotTagBg = rlHotTagBg;
    this.tvHotTag = tvHotTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent is used for layout params and must be
    // non-null for addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_hot_tag_bg;
      RelativeLayout rlHotTagBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHotTagBg == null) {
        break missingId;
      }

      // Reached only after the background was found. The lookup searches every view below the
      // root, so it finds tv_hot_tag whether or not it is nested inside rl_hot_tag_bg.
      id = R.id.tv_hot_tag;
      TextView tvHotTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTag == null) {
        break missingId;
      }

      return new ItemFilterTagBinding((RelativeLayout) rootView, rlHotTagBg, tvHotTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
