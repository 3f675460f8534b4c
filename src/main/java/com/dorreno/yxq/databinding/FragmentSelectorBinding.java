/*
 * Holds typed references to the views of the fragment_selector layout: a RelativeLayout root with
 * a ViewPager2 and a MagicIndicator inside it. Both inflate overloads end in bind, and bind can
 * also be called on a view that is already inflated. bind resolves each child by ID and throws a
 * NullPointerException naming the first one it cannot find, so every returned instance has all
 * three fields set.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yxq.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSelectorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 homeVp2;

  @NonNull
  public final MagicIndicator magicIndicator;

  public FragmentSelectorBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 homeVp2,
      @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.homeVp2 = homeVp2;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it. Passing false keeps the
    // view detached until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_selector, parent, false);
    // If attachToParent is true and parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.home_vp2;
      ViewPager2 homeVp2 = ViewBindings.findChildViewById(rootView, id);
      if (homeVp2 == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view passed to bind is not a RelativeLayout.
      return new FragmentSelectorBinding((RelativeLayout) rootView, homeVp2, magicIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
