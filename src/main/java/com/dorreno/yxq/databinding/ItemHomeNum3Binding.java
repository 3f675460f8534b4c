/*
 * Binds a LinearLayout row containing three nested views, each wrapped in an
 * ItemRecommendImageBinding. inflate loads the row layout and forwards to bind. bind resolves
 * item1, item2 and item3 in that order, binding each nested view as soon as it is found, and
 * throws a NullPointerException naming the first ID it cannot locate.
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

public final class ItemHomeNum3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemRecommendImageBinding item1;

  @NonNull
  public final ItemRecommendImageBinding item2;

  @NonNull
  public final ItemRecommendImageBinding item3;

  public ItemHomeNum3Binding(@NonNull LinearLayout rootView,
      @NonNull ItemRecommendImageBinding item1, @NonNull ItemRecommendImageBinding item2,
      @NonNull ItemRecommendImageBinding item3) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNum3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNum3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; attachment is done once below, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_num3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNum3Binding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, the error path names the view that failed: if
    // only item3 is missing, item1 and item2 are bound first and the message names item3.
    missingId: {
      id = R.id.item1;
      View item1;
      item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      ItemRecommendImageBinding binding_item1 = ItemRecommendImageBinding.bind(item1);

      id = R.id.item2;
      View item2;
      item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ItemRecommendImageBinding binding_item2 = ItemRecommendImageBinding.bind(item2);

      id = R.id.item3;
      View item3;
      item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      ItemRecommendImageBinding binding_item3 = ItemRecommendImageBinding.bind(item3);

      // Reached only when all three lookups succeed; the cast requires a LinearLayout root.
      return new ItemHomeNum3Binding((LinearLayout) rootView, binding_item1, binding_item2,
          binding_item3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
