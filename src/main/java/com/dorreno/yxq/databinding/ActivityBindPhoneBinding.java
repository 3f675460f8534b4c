/*
 * Binds the phone-binding layout: inflate builds the tree from R.layout.activity_bind_phone, and
 * bind looks up ten views by id in a fixed order, throwing at the first one absent. One of them,
 * line_title, is found as a plain View and wrapped by IncludeOneTitleHeadNormalBinding.bind, so
 * its field exposes that nested binding rather than a view. The resulting instance holds only
 * references to views already in the tree.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final RelativeLayout line3;

  /**
   * A nested binding for line_title; the views inside it are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding lineTitle;

  @NonNull
  public final EditText numberInputCode;

  @NonNull
  public final EditText numberInputNumber;

  @NonNull
  public final RelativeLayout numberLoginBtn;

  @NonNull
  public final TextView numberSendCode;

  @NonNull
  public final ImageView pwdLoginEyes;

  @NonNull
  public final EditText pwdLoginInputPwd;

  public ActivityBindPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout line1, @NonNull RelativeLayout line2, @NonNull RelativeLayout line3,
      @NonNull IncludeOneTitleHeadNormalBinding lineTitle, @NonNull EditText numberInputCode,
      @NonNull EditText numberInputNumber, @NonNull RelativeLayout numberLoginBtn,
      @NonNull TextView numberSendCode, @NonNull ImageView pwdLoginEyes,
      @NonNull EditText pwdLoginInputPwd) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineTitle = lineTitle;
    this.numberInputCode = numberInputCode;
    this.numberInputNumber = numberInputNumber;
    this.numberLoginBtn = numberLoginBtn;
    this.numberSendCode = numberSendCode;
    this.pwdLoginEyes = pwdLoginEyes;
    this.pwdLoginInputPwd = pwdLoginInputPwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the error path below can name the view that was not found.
    int id;
    missingId: {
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

      id = R.id.line_title;
      // Looked up as a plain View; only the nested bind below depends on what it contains.
      View lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception from the nested bind leaves this
      // method before number_input_code and the later ids are checked.
      IncludeOneTitleHeadNormalBinding binding_lineTitle = IncludeOneTitleHeadNormalBinding.bind(lineTitle);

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

      // The cast requires the layout root to be a RelativeLayout, even when all ten lookups
      // succeed.
      return new ActivityBindPhoneBinding((RelativeLayout) rootView, line1, line2, line3,
          binding_lineTitle, numberInputCode, numberInputNumber, numberLoginBtn, numberSendCode,
          pwdLoginEyes, pwdLoginInputPwd);
    }
    // Only the first missing id is reported: with both line2 and number_send_code absent, the
    // message names line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
