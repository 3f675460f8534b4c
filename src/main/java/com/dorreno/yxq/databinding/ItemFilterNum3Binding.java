/*
 * Binds item_filter_num3, a LinearLayout holding three copies of the content card, each reached by
 * the id of its include: item1, item2 and item3. For each one, bind finds the included root view
 * and hands it to ItemContentCardBinding.bind, building the nested card bindings in that order.
 * Failures come from two levels: a missing include id is reported here, while a card missing
 * iv_cover or tv_title throws from the nested bind.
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

/**
 * item_filter_num3 组件布局的 ViewBinding 类
 */
public final class ItemFilterNum3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemContentCardBinding item1;

  @NonNull
  public final ItemContentCardBinding item2;

  @NonNull
  public final ItemContentCardBinding item3;

  public ItemFilterNum3Binding(@NonNull LinearLayout rootView, @NonNull ItemContentCardBinding item1,
      @NonNull ItemContentCardBinding item2, @NonNull ItemContentCardBinding item3) {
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
  public static ItemFilterNum3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterNum3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params; the addView below attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_num3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterNum3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // This can throw before item2 is searched: if item1 exists but lacks tv_title, the message
      // names tv_title, not item1.
      ItemContentCardBinding binditem1 = ItemContentCardBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ItemContentCardBinding binditem2 = ItemContentCardBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      ItemContentCardBinding binditem3 = ItemContentCardBinding.bind(item3);

      // Reached only after all three nested bindings succeeded; the root cast fails with
      // ClassCastException if the view is not a LinearLayout.
      return new ItemFilterNum3Binding((LinearLayout) rootView, binditem1, binditem2, binditem3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
