/*
 * Binds a LinearLayout row with a title TextView and a RecyclerView, returning them as final
 * fields. Inflation and direct binding meet in bind, which searches for the title first and the
 * list second and throws on the first absent one.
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

public final class ItemHomeCatoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RecyclerView rvType;

  public ItemHomeCatoryBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTitle,
      @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCatoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCatoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it does not attach the view itself; attaching, when asked for,
    // happens once through addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_catory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCatoryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out when rv_type is not found reports rv_type
    // even though item_title was found.
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      return new ItemHomeCatoryBinding((LinearLayout) rootView, itemTitle, rvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
