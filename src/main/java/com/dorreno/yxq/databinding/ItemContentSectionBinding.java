/*
 * Binds item_content_section: a LinearLayout root holding a section title and a RecyclerView for
 * the section's items. inflate creates the tree and calls bind. bind finds rv_section_content
 * first and tv_section_title second; the first one not found ends the lookup, and its id becomes
 * the exception message. A returned binding therefore always has both views set.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

/**
 * item_content_section 组件布局的 ViewBinding 类
 */
public final class ItemContentSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSectionContent;

  @NonNull
  public final TextView tvSectionTitle;

  public ItemContentSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSectionContent, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.rvSectionContent = rvSectionContent;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only provides layout params; attaching, if
    // requested, happens through addView, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_content_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_section_content;
      RecyclerView rvSectionContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionContent == null) {
        break missingId;
      }

      // If both views are absent, the message names rv_section_content, because that lookup runs
      // first.
      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemContentSectionBinding((LinearLayout) rootView, rvSectionContent,
          tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
