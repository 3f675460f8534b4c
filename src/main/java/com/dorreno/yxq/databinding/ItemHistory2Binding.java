/*
 * Wraps a LinearLayout row holding two nested card views and exposes each through an
 * ItemContentCard2Binding. Callers either inflate the row layout through one of the inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up the
 * two children in order and throws a NullPointerException naming the first absent ID.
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

public final class ItemHistory2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemContentCard2Binding item1;

  @NonNull
  public final ItemContentCard2Binding item2;

  public ItemHistory2Binding(@NonNull LinearLayout rootView,
      @NonNull ItemContentCard2Binding item1, @NonNull ItemContentCard2Binding item2) {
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
  public static ItemHistory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent only supplies layout parameters; attaching happens
    // separately below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_history2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistory2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to the shared error path with id still holding the
    // ID being searched, so if item1 is found but item2 is not, the message names item2.
    missingId: {
      id = R.id.item1;
      View item1;
      item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      ItemContentCard2Binding binding_item1 = ItemContentCard2Binding.bind(item1);

      id = R.id.item2;
      View item2;
      item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ItemContentCard2Binding binding_item2 = ItemContentCard2Binding.bind(item2);

      return new ItemHistory2Binding((LinearLayout) rootView, binding_item1, binding_item2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
