/*
 * Binds the activity_teenager_mode_pwd layout to final, typed fields: a PasswordUnderLineEditText
 * input, an included title header and five text views. inflate produces the root, optionally adds
 * it to a parent, and calls bind. bind checks each required ID in field order, wraps the header in
 * its nested binding, and throws a NullPointerException naming the first ID not found. The root is
 * cast to RelativeLayout when the result is built.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;
import com.dorreno.yxq.view.widget.PasswordUnderLineEditText;

public final class ActivityTeenagerModePwdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The view under et_pwd must be a PasswordUnderLineEditText; the generic lookup result is cast
   * on assignment, so a view of another type throws ClassCastException.
   */
  @NonNull
  public final PasswordUnderLineEditText etPwd;

  @NonNull
  public final IncludeOneTitleHeadNormalBinding title;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPersonId;

  @NonNull
  public final TextView tvSetPwd;

  @NonNull
  public final TextView tvSetPwd2;

  public ActivityTeenagerModePwdBinding(@NonNull RelativeLayout rootView,
      @NonNull PasswordUnderLineEditText etPwd, @NonNull IncludeOneTitleHeadNormalBinding title,
      @NonNull TextView tvContactService, @NonNull TextView tvNext, @NonNull TextView tvPersonId,
      @NonNull TextView tvSetPwd, @NonNull TextView tvSetPwd2) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.title = title;
    this.tvContactService = tvContactService;
    this.tvNext = tvNext;
    this.tvPersonId = tvPersonId;
    this.tvSetPwd = tvSetPwd;
    this.tvSetPwd2 = tvSetPwd2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerModePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerModePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teenager_mode_pwd, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the nullable parameter only holds when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerModePwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the exception path knows which ID failed; a missing
      // tv_next, after et_pwd, title and tv_contact_service were found, reports tv_next.
      id = R.id.et_pwd;
      PasswordUnderLineEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The header is exposed through its own binding rather than as a raw View.
      IncludeOneTitleHeadNormalBinding binding_title = IncludeOneTitleHeadNormalBinding.bind(title);

      id = R.id.tv_contact_service;
      TextView tvContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_person_id;
      TextView tvPersonId = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonId == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd;
      TextView tvSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwd == null) {
        break missingId;
      }

      // tv_set_pwd2 is checked last; reaching the return means all seven child IDs were found.
      id = R.id.tv_set_pwd2;
      TextView tvSetPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwd2 == null) {
        break missingId;
      }

      return new ActivityTeenagerModePwdBinding((RelativeLayout) rootView, etPwd, binding_title,
          tvContactService, tvNext, tvPersonId, tvSetPwd, tvSetPwd2);
    }
    // Only reached by a break, never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
