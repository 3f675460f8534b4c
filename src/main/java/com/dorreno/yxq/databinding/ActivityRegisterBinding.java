/*
 * Binds the register screen layout to typed view references for an activity. inflate inflates
 * R.layout.activity_register and passes the root to bind. bind finds each required child by id in
 * declaration order and hands them all to the constructor, which only stores them. A single absent
 * id makes bind throw, so a returned instance never holds a null field.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

/**
 * The fields are final and assigned once, so one instance always refers to the one inflated tree
 * it was built from.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutUsReturn;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final RelativeLayout line3;

  @NonNull
  public final LinearLayout llLoginTips;

  @NonNull
  public final EditText numberInputCode;

  @NonNull
  public final EditText numberInputNumber;

  /**
   * The field's type follows the layout element, a RelativeLayout, not a Button, so click handling
   * is attached to this container.
   */
  @NonNull
  public final RelativeLayout numberLoginBtn;

  @NonNull
  public final ImageView numberLoginCheck;

  @NonNull
  public final TextView numberLoginPrivacy;

  @NonNull
  public final TextView numberSendCode;

  @NonNull
  public final ImageView pwdLoginEyes;

  @NonNull
  public final EditText pwdLoginInputPwd;

  @NonNull
  public final TextView tv86;

  /**
   * Assigns the arguments without checking them; a caller that skips bind is responsible for
   * passing non-null views in this exact order.
   */
  public ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aboutUsReturn, @NonNull ImageView ivLogo, @NonNull RelativeLayout line1,
      @NonNull RelativeLayout line2, @NonNull RelativeLayout line3,
      @NonNull LinearLayout llLoginTips, @NonNull EditText numberInputCode,
      @NonNull EditText numberInputNumber, @NonNull RelativeLayout numberLoginBtn,
      @NonNull ImageView numberLoginCheck, @NonNull TextView numberLoginPrivacy,
      @NonNull TextView numberSendCode, @NonNull ImageView pwdLoginEyes,
      @NonNull EditText pwdLoginInputPwd, @NonNull TextView tv86) {
    this.rootView = rootView;
    this.aboutUsReturn = aboutUsReturn;
    this.ivLogo = ivLogo;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llLoginTips = llLoginTips;
    this.numberInputCode = numberInputCode;
    this.numberInputNumber = numberInputNumber;
    this.numberLoginBtn = numberLoginBtn;
    this.numberLoginCheck = numberLoginCheck;
    this.numberLoginPrivacy = numberLoginPrivacy;
    this.numberSendCode = numberSendCode;
    this.pwdLoginEyes = pwdLoginEyes;
    this.pwdLoginInputPwd = pwdLoginInputPwd;
    this.tv86 = tv86;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so root layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; passing false keeps the return value the inflated
    // root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids beneath rootView, and fails fast at the first id
   * that is not found.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a view is missing it holds that view's id for
      // the message below. For example, if number_send_code is absent, every lookup up to
      // number_login_privacy succeeds and the break leaves id as R.id.number_send_code.
      id = R.id.about_us_return;
      ImageView aboutUsReturn = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsReturn == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      RelativeLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      RelativeLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_login_tips;
      LinearLayout llLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTips == null) {
        break missingId;
      }

      id = R.id.number_input_code;
      EditText numberInputCode = ViewBindings.findChildViewById(rootView, id);
      if (numberInputCode == null) {
        break missingId;
      }

      id = R.id.number_input_number;
      EditText numberInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (numberInputNumber == null) {
        break missingId;
      }

      id = R.id.number_login_btn;
      RelativeLayout numberLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginBtn == null) {
        break missingId;
      }

      id = R.id.number_login_check;
      ImageView numberLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginCheck == null) {
        break missingId;
      }

      id = R.id.number_login_privacy;
      TextView numberLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.number_send_code;
      TextView numberSendCode = ViewBindings.findChildViewById(rootView, id);
      if (numberSendCode == null) {
        break missingId;
      }

      id = R.id.pwd_login_eyes;
      ImageView pwdLoginEyes = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginEyes == null) {
        break missingId;
      }

      id = R.id.pwd_login_input_pwd;
      EditText pwdLoginInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginInputPwd == null) {
        break missingId;
      }

      id = R.id.tv_86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      // Reached only after all fifteen child lookups succeed. Several arguments share a type
      // (three EditTexts, five RelativeLayouts counting line1 to line3 and the button), so the
      // order must match the constructor exactly.
      return new ActivityRegisterBinding((RelativeLayout) rootView, aboutUsReturn, ivLogo, line1,
          line2, line3, llLoginTips, numberInputCode, numberInputNumber, numberLoginBtn,
          numberLoginCheck, numberLoginPrivacy, numberSendCode, pwdLoginEyes, pwdLoginInputPwd,
          tv86);
    }
    // The resource name makes the message readable; the id still holds the first missing view's
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
