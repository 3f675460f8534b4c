/*
 * Gives typed access to a RelativeLayout root and its required LinearLayout child. The inflate
 * overloads funnel into bind, which performs the single lookup and either returns a complete
 * binding or throws.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class ItemHomeUpdateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llUpdate;

  public ItemHomeUpdateBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llUpdate) {
    this.rootView = rootView;
    this.llUpdate = llUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout params; addView below attaches only when
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUpdateBinding bind(@NonNull View rootView) {
    LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, R.id.ll_update);
    if (llUpdate == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ll_update);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires rootView to be a RelativeLayout, otherwise a ClassCastException is thrown
    // after the child was found.
    return new ItemHomeUpdateBinding((RelativeLayout) rootView, llUpdate);
  }
}
