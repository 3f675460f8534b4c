/*
 * Binds the home page: a search box area, its text view, two icons, and category tabs above a
 * pager. The inflate methods inflate the layout and call bind. bind resolves constraint,
 * iv_history, iv_shai_xue, magic_indicator, textView2 and view_pager2 in that order. It throws
 * NullPointerException naming the first ID it cannot find, so a built binding holds six non-null
 * views. The indicator and the pager are separate fields, and any link between them is set up by
 * the code using this binding.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yxq.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of R.layout.fragment_home_main: the search box (constraint, with its rotating
 * title textView2), the history and filter icons, and the category tabs over their pager.
 */
public final class FragmentHomeMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The search box container; textView2 is a separate field even though the class comment places
   * it inside this container.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivShaiXue;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Parameter order matches bind's lookup order.
   */
  public FragmentHomeMainBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraint, @NonNull ImageView ivHistory, @NonNull ImageView ivShaiXue, @NonNull MagicIndicator magicIndicator, @NonNull TextView textView2, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.ivHistory = ivHistory;
    this.ivShaiXue = ivShaiXue;
    this.magicIndicator = magicIndicator;
    this.textView2 = textView2;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the failed lookup; with both iv_history and
    // view_pager2 missing the message names iv_history.
    missingId: {
      // Lookups search below rootView, not rootView itself, so they only match the root's
      // descendants.
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_shai_xue;
      ImageView ivShaiXue = ViewBindings.findChildViewById(rootView, id);
      if (ivShaiXue == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException here.
      return new FragmentHomeMainBinding((LinearLayout) rootView, constraint, ivHistory, ivShaiXue, magicIndicator, textView2, viewPager2);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing view's
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
