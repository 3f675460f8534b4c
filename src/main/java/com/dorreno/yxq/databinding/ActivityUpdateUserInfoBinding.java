/*
 * Binds the activity_update_user_info layout to typed fields. Inflating builds the view tree from
 * that layout and hands its root to bind. bind resolves sixteen children in a fixed order, turns
 * the included top view into an IncludeOneTitleRightHeadNormalBinding, and builds the object
 * through the constructor. Fields are final and never reassigned, so callers read views from a
 * binding without looking them up again. If any id is absent beneath the root, no binding is made
 * and a NullPointerException names that id.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;
import com.dorreno.yxq.view.widget.CircleImageView;

/**
 * Instances come from bind, reached directly or through either inflate overload; bind builds one
 * only after every lookup has succeeded.
 */
public final class ActivityUpdateUserInfoBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRight1;

  @NonNull
  public final ImageView arrowRight2;

  /**
   * Typed as CircleImageView, so the view behind iv_update_head must be that class or a subclass,
   * or the assignment in bind fails.
   */
  @NonNull
  public final CircleImageView ivUpdateHead;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlBindPhone;

  @NonNull
  public final RelativeLayout rlUpdateAge;

  @NonNull
  public final RelativeLayout rlUpdateHead;

  @NonNull
  public final RelativeLayout rlUpdateLoc;

  @NonNull
  public final RelativeLayout rlUpdateNickname;

  @NonNull
  public final RelativeLayout rlUpdateSex;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvUpdateAge;

  @NonNull
  public final TextView tvUpdateLoc;

  @NonNull
  public final TextView tvUpdateNickname;

  @NonNull
  public final TextView tvUpdateSex;

  /**
   * Holds a binding object for the included top layout, not the included view itself.
   */
  @NonNull
  public final IncludeOneTitleRightHeadNormalBinding updateInfoTop;

  /**
   * Plain assignment with no checks; the non-null guarantee comes from bind's lookups, not from
   * this constructor.
   */
  public ActivityUpdateUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowRight1, @NonNull ImageView arrowRight2,
      @NonNull CircleImageView ivUpdateHead, @NonNull RelativeLayout rlAccount,
      @NonNull RelativeLayout rlBindPhone, @NonNull RelativeLayout rlUpdateAge,
      @NonNull RelativeLayout rlUpdateHead, @NonNull RelativeLayout rlUpdateLoc,
      @NonNull RelativeLayout rlUpdateNickname, @NonNull RelativeLayout rlUpdateSex,
      @NonNull TextView tvAccount, @NonNull TextView tvUpdateAge, @NonNull TextView tvUpdateLoc,
      @NonNull TextView tvUpdateNickname, @NonNull TextView tvUpdateSex,
      @NonNull IncludeOneTitleRightHeadNormalBinding updateInfoTop) {
    this.rootView = rootView;
    this.arrowRight1 = arrowRight1;
    this.arrowRight2 = arrowRight2;
    this.ivUpdateHead = ivUpdateHead;
    this.rlAccount = rlAccount;
    this.rlBindPhone = rlBindPhone;
    this.rlUpdateAge = rlUpdateAge;
    this.rlUpdateHead = rlUpdateHead;
    this.rlUpdateLoc = rlUpdateLoc;
    this.rlUpdateNickname = rlUpdateNickname;
    this.rlUpdateSex = rlUpdateSex;
    this.tvAccount = tvAccount;
    this.tvUpdateAge = tvUpdateAge;
    this.tvUpdateLoc = tvUpdateLoc;
    this.tvUpdateNickname = tvUpdateNickname;
    this.tvUpdateSex = tvUpdateSex;
    this.updateInfoTop = updateInfoTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that inflate returns the layout's root, not the parent;
    // attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_update_user_info, parent, false);
    // Requires parent to be non-null when attachToParent is true; a null parent here throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    // Any break leaves this block and falls through to the throw after it, with id still holding
    // the lookup that failed. The order of the steps below therefore decides which id gets
    // reported when several are missing.
    missingId: {
      id = R.id.arrow_right1;
      ImageView arrowRight1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight1 == null) {
        break missingId;
      }

      id = R.id.arrow_right2;
      ImageView arrowRight2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight2 == null) {
        break missingId;
      }

      id = R.id.iv_update_head;
      // findChildViewById is generic, so its result is cast to CircleImageView on assignment; a
      // view of another class under this id throws ClassCastException here, not a
      // NullPointerException.
      CircleImageView ivUpdateHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateHead == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_bind_phone;
      RelativeLayout rlBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlBindPhone == null) {
        break missingId;
      }

      id = R.id.rl_update_age;
      RelativeLayout rlUpdateAge = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateAge == null) {
        break missingId;
      }

      id = R.id.rl_update_head;
      RelativeLayout rlUpdateHead = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateHead == null) {
        break missingId;
      }

      id = R.id.rl_update_loc;
      RelativeLayout rlUpdateLoc = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateLoc == null) {
        break missingId;
      }

      id = R.id.rl_update_nickname;
      RelativeLayout rlUpdateNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateNickname == null) {
        break missingId;
      }

      id = R.id.rl_update_sex;
      RelativeLayout rlUpdateSex = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateSex == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_update_age;
      TextView tvUpdateAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAge == null) {
        break missingId;
      }

      id = R.id.tv_update_loc;
      TextView tvUpdateLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateLoc == null) {
        break missingId;
      }

      id = R.id.tv_update_nickname;
      TextView tvUpdateNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNickname == null) {
        break missingId;
      }

      id = R.id.tv_update_sex;
      TextView tvUpdateSex = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSex == null) {
        break missingId;
      }

      id = R.id.update_info_top;
      View updateInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoTop == null) {
        break missingId;
      }
      // Converts the included layout's root into its own binding type, so the header's children
      // are reached as typed fields.
      IncludeOneTitleRightHeadNormalBinding binding_updateInfoTop = IncludeOneTitleRightHeadNormalBinding.bind(updateInfoTop);

      // If the root is not a RelativeLayout, this cast throws ClassCastException even though every
      // lookup succeeded.
      return new ActivityUpdateUserInfoBinding((RelativeLayout) rootView, arrowRight1, arrowRight2,
          ivUpdateHead, rlAccount, rlBindPhone, rlUpdateAge, rlUpdateHead, rlUpdateLoc,
          rlUpdateNickname, rlUpdateSex, tvAccount, tvUpdateAge, tvUpdateLoc, tvUpdateNickname,
          tvUpdateSex, binding_updateInfoTop);
    }
    // Converts the numeric id into a readable package:type/entry name, e.g.
    // com.dorreno.yxq:id/rl_update_sex when that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
