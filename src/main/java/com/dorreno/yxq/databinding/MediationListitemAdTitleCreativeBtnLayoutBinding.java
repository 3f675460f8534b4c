/*
 * Binds the two views of the mediation_listitem_ad_title_creative_btn_layout layout: an ad title
 * text and a creative button inside a LinearLayout root. Fields with these names are read by
 * FeedAdUtils through the group-picture ad binding, to set the title and to register the button as
 * the ad's creative view. Both inflate paths end in bind, which looks up each child by ID and
 * fails with the missing ID's resource name instead of returning a partial binding.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

/**
 * Binds the title and the creative button of R.layout.mediation_listitem_ad_title_creative_btn_layout
 * under a LinearLayout root.
 */
public final class MediationListitemAdTitleCreativeBtnLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnListitemCreative;

  @NonNull
  public final TextView tvListitemAdTitle;

  public MediationListitemAdTitleCreativeBtnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnListitemCreative, @NonNull TextView tvListitemAdTitle) {
    this.rootView = rootView;
    this.btnListitemCreative = btnListitemCreative;
    this.tvListitemAdTitle = tvListitemAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediationListitemAdTitleCreativeBtnLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediationListitemAdTitleCreativeBtnLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false and attaching is done with addView afterwards, so the
    // returned binding wraps the LinearLayout itself. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.mediation_listitem_ad_title_creative_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediationListitemAdTitleCreativeBtnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up first, then the title. If both are missing, the exception names the
    // button.
    missingId: {
      id = R.id.btn_listitem_creative;
      Button btnListitemCreative = ViewBindings.findChildViewById(rootView, id);
      if (btnListitemCreative == null) {
        break missingId;
      }

      id = R.id.tv_listitem_ad_title;
      TextView tvListitemAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListitemAdTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new MediationListitemAdTitleCreativeBtnLayoutBinding((LinearLayout) rootView,
          btnListitemCreative, tvListitemAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps a null out of the @NonNull fields, so a layout without a required view
    // fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
