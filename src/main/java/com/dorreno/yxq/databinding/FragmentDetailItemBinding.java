/*
 * Binds a detail tab made of a nested info card binding and four text fields. The inflate methods
 * inflate the layout and hand its root to bind. bind resolves the info card first, wrapping it
 * with its own binding class, then the four text views. It throws NullPointerException naming the
 * first ID it cannot find.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

/**
 * Binding for R.layout.fragment_detail_item: the info card include and the text fields of the
 * 简介 tab.
 */
public final class FragmentDetailItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding over the view with ID detail_item_info; its inner views are reached through
   * it, not through this class.
   */
  @NonNull
  public final DetailInfoBinding detailItemInfo;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDirectors;

  @NonNull
  public final TextView tvStarring;

  /**
   * Parameter order matches the order of bind's lookups and of the constructor call there.
   */
  public FragmentDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull DetailInfoBinding detailItemInfo,
      @NonNull TextView tvCategory,
      @NonNull TextView tvDesc,
      @NonNull TextView tvDirectors,
      @NonNull TextView tvStarring) {
    this.rootView = rootView;
    this.detailItemInfo = detailItemInfo;
    this.tvCategory = tvCategory;
    this.tvDesc = tvDesc;
    this.tvDirectors = tvDirectors;
    this.tvStarring = tvStarring;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailItemBinding bind(@NonNull View rootView) {
    // The label marks the block a failed lookup leaves; id then still names that lookup, so with
    // tv_desc and tv_starring both missing the message names tv_desc.
    int id;
    missingId: {
      id = R.id.detail_item_info;
      // The include is found as a generic View and is only typed once the nested binding wraps it.
      View detailItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailItemInfo == null) {
        break missingId;
      }
      // The nested bind runs before the text views are looked up, so anything it throws surfaces
      // before tv_category is checked.
      DetailInfoBinding binding_detailItemInfo = DetailInfoBinding.bind(detailItemInfo);

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_directors;
      TextView tvDirectors = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectors == null) {
        break missingId;
      }

      id = R.id.tv_starring;
      TextView tvStarring = ViewBindings.findChildViewById(rootView, id);
      if (tvStarring == null) {
        break missingId;
      }

      return new FragmentDetailItemBinding((LinearLayout) rootView,
          binding_detailItemInfo,
          tvCategory,
          tvDesc,
          tvDirectors,
          tvStarring);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
