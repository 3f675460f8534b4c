/*
 * Gives typed access to the views of the activity_update_phone layout. Either inflate overload
 * builds the tree from that layout and passes its root to bind. bind looks up each required child
 * by id, wraps the included header view in IncludeOneTitleHeadNormalBinding, and hands everything
 * to the constructor. Every field is final and set once, so a binding always refers to the tree it
 * was built from; inflating again produces a new binding. A missing child stops binding with a
 * NullPointerException that names the first absent id.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

/**
 * Within this class only bind calls the constructor, and only after all fourteen child lookups
 * have succeeded.
 */
public final class ActivityUpdatePhoneBinding implements ViewBinding {
  /**
   * The layout's outermost view, also returned by getRoot; bind casts the root to RelativeLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etUpdateNewPhone;

  @NonNull
  public final EditText etUpdateNewPhoneCode;

  @NonNull
  public final EditText etUpdatePhoneCode;

  @NonNull
  public final RelativeLayout rlUpdatePhone2;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvUpdateNewPhoneSendCode;

  @NonNull
  public final TextView tvUpdatePhone;

  @NonNull
  public final TextView tvUpdatePhoneMumber;

  @NonNull
  public final TextView tvUpdatePhoneSendCode;

  /**
   * Holds the binding of the included header layout rather than a raw view; the header's own
   * children are reached through it.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding updatePwdTop;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  public ActivityUpdatePhoneBinding(@NonNull RelativeLayout rootView, @NonNull EditText etUpdateNewPhone,
      @NonNull EditText etUpdateNewPhoneCode, @NonNull EditText etUpdatePhoneCode,
      @NonNull RelativeLayout rlUpdatePhone2, @NonNull TextView tv86, @NonNull TextView tvNext,
      @NonNull TextView tvUpdateNewPhoneSendCode, @NonNull TextView tvUpdatePhone,
      @NonNull TextView tvUpdatePhoneMumber, @NonNull TextView tvUpdatePhoneSendCode,
      @NonNull IncludeOneTitleHeadNormalBinding updatePwdTop, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.etUpdateNewPhone = etUpdateNewPhone;
    this.etUpdateNewPhoneCode = etUpdateNewPhoneCode;
    this.etUpdatePhoneCode = etUpdatePhoneCode;
    this.rlUpdatePhone2 = rlUpdatePhone2;
    this.tv86 = tv86;
    this.tvNext = tvNext;
    this.tvUpdateNewPhoneSendCode = tvUpdateNewPhoneSendCode;
    this.tvUpdatePhone = tvUpdatePhone;
    this.tvUpdatePhoneMumber = tvUpdatePhoneMumber;
    this.tvUpdatePhoneSendCode = tvUpdatePhoneSendCode;
    this.updatePwdTop = updatePwdTop;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so inflate returns the layout's own root rather
    // than the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below it; the return inside
    // runs only when every lookup succeeds. Because lookups run in the order listed, only the
    // first missing id is reported.
    missingId: {
      id = R.id.et_update_new_phone;
      EditText etUpdateNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateNewPhone == null) {
        break missingId;
      }

      id = R.id.et_update_new_phone_code;
      EditText etUpdateNewPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateNewPhoneCode == null) {
        break missingId;
      }

      id = R.id.et_update_phone_code;
      EditText etUpdatePhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etUpdatePhoneCode == null) {
        break missingId;
      }

      id = R.id.rl_update_phone2;
      RelativeLayout rlUpdatePhone2 = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdatePhone2 == null) {
        break missingId;
      }

      id = R.id.tv_86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_update_new_phone_send_code;
      TextView tvUpdateNewPhoneSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNewPhoneSendCode == null) {
        break missingId;
      }

      id = R.id.tv_update_phone;
      TextView tvUpdatePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePhone == null) {
        break missingId;
      }

      id = R.id.tv_update_phone_mumber;
      TextView tvUpdatePhoneMumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePhoneMumber == null) {
        break missingId;
      }

      id = R.id.tv_update_phone_send_code;
      TextView tvUpdatePhoneSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePhoneSendCode == null) {
        break missingId;
      }

      id = R.id.update_pwd_top;
      View updatePwdTop = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdTop == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding type, so its children are reached
      // as typed fields.
      IncludeOneTitleHeadNormalBinding binding_updatePwdTop = IncludeOneTitleHeadNormalBinding.bind(updatePwdTop);

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new ActivityUpdatePhoneBinding((RelativeLayout) rootView, etUpdateNewPhone,
          etUpdateNewPhoneCode, etUpdatePhoneCode, rlUpdatePhone2, tv86, tvNext,
          tvUpdateNewPhoneSendCode, tvUpdatePhone, tvUpdatePhoneMumber, tvUpdatePhoneSendCode,
          binding_updatePwdTop, view1, view2, view3);
    }
    // getResourceName gives the full package:type/entry name, e.g. com.dorreno.yxq:id/tv_next if
    // tvNext was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
