/*
 * Binds the item_source_tag layout: a RelativeLayout root with an image, a nested RelativeLayout
 * and a text view. inflate builds the layout and calls bind. bind looks up each child by id in
 * order and throws, naming the first one that is absent.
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

public final class ItemSourceTagBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RelativeLayout rlHotTagBg;

  @NonNull
  public final TextView tvHotTag;

  public ItemSourceTagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTag,
      @NonNull RelativeLayout rlHotTagBg, @NonNull TextView tvHotTag) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.rlHotTagBg = rlHotTagBg;
    this.tvHotTag = tvHotTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout params. The
    // addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_source_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id set to the lookup that failed. For example, if rl_hot_tag_bg is absent,
    // iv_tag is found, the block exits with id = R.id.rl_hot_tag_bg, and tv_hot_tag is never
    // searched.
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.rl_hot_tag_bg;
      RelativeLayout rlHotTagBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHotTagBg == null) {
        break missingId;
      }

      id = R.id.tv_hot_tag;
      TextView tvHotTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTag == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ItemSourceTagBinding((RelativeLayout) rootView, ivTag, rlHotTagBg, tvHotTag);
    }
    // getResourceName yields the readable package:type/entry name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
