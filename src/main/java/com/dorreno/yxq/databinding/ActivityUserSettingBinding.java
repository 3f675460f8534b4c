/*
 * Maps the activity_user_setting layout onto typed, final fields. The inflate overloads create the
 * view tree from that layout and pass its root to bind. bind resolves sixteen child views by id in
 * a fixed order, wraps the included top view in IncludeOneTitleHeadNormalBinding, and builds the
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first id
 * it could not find. Callers then read views straight from the fields instead of searching the
 * tree again.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

/**
 * Created only through bind within this class, and only once every required child view has been
 * found beneath the root.
 */
public final class ActivityUserSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to RelativeLayout, so the layout's top
   * element must be that class.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerAd;

  @NonNull
  public final FrameLayout containerAd1;

  @NonNull
  public final RelativeLayout rlAboutCheckVersion;

  @NonNull
  public final RelativeLayout rlAboutUs;

  /**
   * R.id constants are shared across layouts, so rl_bind_phone is the same id used in the
   * user-info layout; each binding searches only beneath its own root, so the two do not collide.
   */
  @NonNull
  public final RelativeLayout rlBindPhone;

  @NonNull
  public final RelativeLayout rlOpenTeenageMode;

  @NonNull
  public final RelativeLayout rlReportQuestion;

  @NonNull
  public final RelativeLayout rlSettingCancelAccount;

  @NonNull
  public final RelativeLayout rlSettingClear;

  @NonNull
  public final RelativeLayout rlSettingPrivacy;

  @NonNull
  public final RelativeLayout rlSettingUserAgreement;

  @NonNull
  public final TextView settingLoginOut;

  @NonNull
  public final TextView tvAboutCurrentVersion;

  @NonNull
  public final TextView tvAllSize;

  @NonNull
  public final TextView tvCheck;

  /**
   * A nested binding for the included top layout, built inside bind, rather than a plain view.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding userSettingTop;

  public ActivityUserSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerAd, @NonNull FrameLayout containerAd1,
      @NonNull RelativeLayout rlAboutCheckVersion, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlBindPhone, @NonNull RelativeLayout rlOpenTeenageMode,
      @NonNull RelativeLayout rlReportQuestion, @NonNull RelativeLayout rlSettingCancelAccount,
      @NonNull RelativeLayout rlSettingClear, @NonNull RelativeLayout rlSettingPrivacy,
      @NonNull RelativeLayout rlSettingUserAgreement, @NonNull TextView settingLoginOut,
      @NonNull TextView tvAboutCurrentVersion, @NonNull TextView tvAllSize,
      @NonNull TextView tvCheck, @NonNull IncludeOneTitleHeadNormalBinding userSettingTop) {
    this.rootView = rootView;
    this.containerAd = containerAd;
    this.containerAd1 = containerAd1;
    this.rlAboutCheckVersion = rlAboutCheckVersion;
    this.rlAboutUs = rlAboutUs;
    this.rlBindPhone = rlBindPhone;
    this.rlOpenTeenageMode = rlOpenTeenageMode;
    this.rlReportQuestion = rlReportQuestion;
    this.rlSettingCancelAccount = rlSettingCancelAccount;
    this.rlSettingClear = rlSettingClear;
    this.rlSettingPrivacy = rlSettingPrivacy;
    this.rlSettingUserAgreement = rlSettingUserAgreement;
    this.settingLoginOut = settingLoginOut;
    this.tvAboutCurrentVersion = tvAboutCurrentVersion;
    this.tvAllSize = tvAllSize;
    this.tvCheck = tvCheck;
    this.userSettingTop = userSettingTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no container layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than the parent,
    // which is the view bind expects; parent, if given, is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it with no null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    // Each missing view breaks out of this labeled block straight to the throw below it, skipping
    // the return, so a partly built binding never escapes. Because the lookups stop at the first
    // failure, a layout missing several ids reports only the earliest in this order, e.g.
    // container_ad before tv_check.
    missingId: {
      id = R.id.container_ad;
      FrameLayout containerAd = ViewBindings.findChildViewById(rootView, id);
      if (containerAd == null) {
        break missingId;
      }

      id = R.id.container_ad1;
      FrameLayout containerAd1 = ViewBindings.findChildViewById(rootView, id);
      if (containerAd1 == null) {
        break missingId;
      }

      id = R.id.rl_about_check_version;
      RelativeLayout rlAboutCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutCheckVersion == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_bind_phone;
      RelativeLayout rlBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlBindPhone == null) {
        break missingId;
      }

      id = R.id.rl_open_teenage_mode;
      RelativeLayout rlOpenTeenageMode = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenTeenageMode == null) {
        break missingId;
      }

      id = R.id.rl_report_question;
      RelativeLayout rlReportQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlReportQuestion == null) {
        break missingId;
      }

      id = R.id.rl_setting_cancel_account;
      RelativeLayout rlSettingCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingCancelAccount == null) {
        break missingId;
      }

      id = R.id.rl_setting_clear;
      RelativeLayout rlSettingClear = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingClear == null) {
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

      id = R.id.setting_login_out;
      TextView settingLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (settingLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_about_current_version;
      TextView tvAboutCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_all_size;
      TextView tvAllSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSize == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.user_setting_top;
      View userSettingTop = ViewBindings.findChildViewById(rootView, id);
      if (userSettingTop == null) {
        break missingId;
      }
      // Turns the found header view into its own binding type, so the header's children are
      // reached as typed fields.
      IncludeOneTitleHeadNormalBinding binding_userSettingTop = IncludeOneTitleHeadNormalBinding.bind(userSettingTop);

      // The cast is the last point of failure: a root that is not a RelativeLayout throws
      // ClassCastException here even though all sixteen lookups succeeded.
      return new ActivityUserSettingBinding((RelativeLayout) rootView, containerAd, containerAd1,
          rlAboutCheckVersion, rlAboutUs, rlBindPhone, rlOpenTeenageMode, rlReportQuestion,
          rlSettingCancelAccount, rlSettingClear, rlSettingPrivacy, rlSettingUserAgreement,
          settingLoginOut, tvAboutCurrentVersion, tvAllSize, tvCheck, binding_userSettingTop);
    }
    // id still holds the lookup that failed; getResourceName turns it into package:type/entry
    // form, e.g. com.dorreno.yxq:id/tv_all_size if that view was the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
