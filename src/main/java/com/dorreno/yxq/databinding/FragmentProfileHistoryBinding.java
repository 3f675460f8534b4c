/*
 * Binds the fragment_profile_history layout. The inflate overloads build the tree and pass it to
 * bind, which finds a ViewPager2, an ImageView, a LinearLayout, a MagicIndicator and a TextView by
 * id and wraps them with the RelativeLayout root. A tree lacking any of the five views makes bind
 * throw a NullPointerException that names the first missing id in lookup order.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yxq.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Shares the id names imageView3 and tv_all with the fragment_profile binding; each bind searches
 * only its own tree, so the same id in two layouts does not clash.
 */
public final class FragmentProfileHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 homeVp2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout lineTitle;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvAll;

  public FragmentProfileHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 homeVp2, @NonNull ImageView imageView3, @NonNull LinearLayout lineTitle,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.homeVp2 = homeVp2;
    this.imageView3 = imageView3;
    this.lineTitle = lineTitle;
    this.magicIndicator = magicIndicator;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is left to the addView below, so the view handed
    // to bind is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_profile_history, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If home_vp2 and tv_all are both absent, the first check breaks out with id equal to
    // R.id.home_vp2, so only home_vp2 appears in the message.
    missingId: {
      id = R.id.home_vp2;
      ViewPager2 homeVp2 = ViewBindings.findChildViewById(rootView, id);
      if (homeVp2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.line_title;
      LinearLayout lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups pass, so a tree with every view present
      // but a root that is not a RelativeLayout throws ClassCastException, not the missing-view
      // error.
      return new FragmentProfileHistoryBinding((RelativeLayout) rootView, homeVp2, imageView3,
          lineTitle, magicIndicator, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
