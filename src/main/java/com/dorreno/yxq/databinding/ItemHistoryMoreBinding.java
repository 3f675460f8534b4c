/*
 * Gives typed access to a LinearLayout root and its one required child LinearLayout. Both inflate
 * overloads route through bind, which needs no labeled block because only one lookup can fail.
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

public final class ItemHistoryMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  public ItemHistoryMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMore) {
    this.rootView = rootView;
    this.llMore = llMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the addView below, so a null parent is fine unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryMoreBinding bind(@NonNull View rootView) {
    // A missing child is reported by its resource name instead of being returned as null, so bind
    // never returns a partly filled binding.
    LinearLayout llMore = ViewBindings.findChildViewById(rootView, R.id.ll_more);
    if (llMore == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ll_more);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemHistoryMoreBinding((LinearLayout) rootView, llMore);
  }
}
