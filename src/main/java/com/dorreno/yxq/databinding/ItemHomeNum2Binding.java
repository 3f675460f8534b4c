/*
 * Wraps a LinearLayout row holding two nested card views and exposes each through an
 * ItemContentCard1Binding. Whether reached from inflate or called directly, bind finds each child
 * by ID and hands it to ItemContentCard1Binding.bind before looking for the next, so item1's
 * binding is built before item2 is searched.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class ItemHomeNum2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemContentCard1Binding item1;

  @NonNull
  public final ItemContentCard1Binding item2;

  public ItemHomeNum2Binding(@NonNull LinearLayout rootView,
      @NonNull ItemContentCard1Binding item1, @NonNull ItemContentCard1Binding item2) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNum2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNum2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only when attachToParent is true, which then
    // also requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_num2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNum2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item1;
      View item1;
      item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here before item2 is ever looked
      // up.
      ItemContentCard1Binding binding_item1 = ItemContentCard1Binding.bind(item1);

      id = R.id.item2;
      View item2;
      item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ItemContentCard1Binding binding_item2 = ItemContentCard1Binding.bind(item2);

      // The cast requires rootView to be a LinearLayout.
      return new ItemHomeNum2Binding((LinearLayout) rootView, binding_item1, binding_item2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
