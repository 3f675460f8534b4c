/*
 * Binds the about-us layout to typed fields. inflate builds the view tree from
 * R.layout.activity_about_us and hands it to bind, which looks up twelve child views by id and
 * wraps them together with the root. The lookups run in a fixed order and stop at the first id not
 * found, so bind never returns an instance with a missing view. The binding only holds references;
 * it creates no views beyond those inflated.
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

import com.dorreno.yxq.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutUsReturn;

  @NonNull
  public final LinearLayout aboutUsTop;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout rlAboutCheckVersion;

  @NonNull
  public final RelativeLayout rlAboutScore;

  @NonNull
  public final RelativeLayout rlManage1;

  @NonNull
  public final RelativeLayout rlManage2;

  @NonNull
  public final RelativeLayout rlSettingPrivacy;

  @NonNull
  public final RelativeLayout rlSettingUserAgreement;

  @NonNull
  public final TextView tvAboutCurrentVersion;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvOneTitle;

  public ActivityAboutUsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aboutUsReturn, @NonNull LinearLayout aboutUsTop, @NonNull ImageView logo,
      @NonNull RelativeLayout rlAboutCheckVersion, @NonNull RelativeLayout rlAboutScore,
      @NonNull RelativeLayout rlManage1, @NonNull RelativeLayout rlManage2,
      @NonNull RelativeLayout rlSettingPrivacy, @NonNull RelativeLayout rlSettingUserAgreement,
      @NonNull TextView tvAboutCurrentVersion, @NonNull TextView tvCheck,
      @NonNull TextView tvOneTitle) {
    this.rootView = rootView;
    this.aboutUsReturn = aboutUsReturn;
    this.aboutUsTop = aboutUsTop;
    this.logo = logo;
    this.rlAboutCheckVersion = rlAboutCheckVersion;
    this.rlAboutScore = rlAboutScore;
    this.rlManage1 = rlManage1;
    this.rlManage2 = rlManage2;
    this.rlSettingPrivacy = rlSettingPrivacy;
    this.rlSettingUserAgreement = rlSettingUserAgreement;
    this.tvAboutCurrentVersion = tvAboutCurrentVersion;
    this.tvCheck = tvCheck;
    this.tvOneTitle = tvOneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach set to false, so it returns the layout root itself rather
    // than the parent. A non-null parent still lets the parent's layout params apply to the root;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id keeps the last id attempted, so after a break it names the view that was missing.
    int id;
    // The labeled block gives every failed lookup a single exit to the error path below, instead
    // of returning a partly filled binding.
    missingId: {
      id = R.id.about_us_return;
      ImageView aboutUsReturn = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsReturn == null) {
        break missingId;
      }

      id = R.id.about_us_top;
      LinearLayout aboutUsTop = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTop == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rl_about_check_version;
      RelativeLayout rlAboutCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutCheckVersion == null) {
        break missingId;
      }

      id = R.id.rl_about_score;
      RelativeLayout rlAboutScore = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutScore == null) {
        break missingId;
      }

      id = R.id.rl_manage1;
      RelativeLayout rlManage1 = ViewBindings.findChildViewById(rootView, id);
      if (rlManage1 == null) {
        break missingId;
      }

      id = R.id.rl_manage2;
      RelativeLayout rlManage2 = ViewBindings.findChildViewById(rootView, id);
      if (rlManage2 == null) {
        break missingId;
      }

      id = R.id.rl_setting_privacy;
      RelativeLayout rlSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_setting_user_agreement;
      RelativeLayout rlSettingUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_about_current_version;
      TextView tvAboutCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all twelve children exist.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, aboutUsReturn, aboutUsTop, logo,
          rlAboutCheckVersion, rlAboutScore, rlManage1, rlManage2, rlSettingPrivacy,
          rlSettingUserAgreement, tvAboutCurrentVersion, tvCheck, tvOneTitle);
    }
    // The message names only the first missing view in lookup order: if both logo and tv_check are
    // absent, only logo is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
