/*
 * Wraps the dialog_choose_poster_share layout: a root RelativeLayout and six LinearLayout
 * children. bind looks each child up by id in order and stops at the first absent one, reporting
 * it by name. Otherwise it builds the binding with the root also stored as rlDialogInvest. Both
 * inflate overloads end in bind, so a binding obtained either way has every field non-null.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class DialogChoosePosterShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout inviteLink;

  @NonNull
  public final LinearLayout inviteMoments;

  @NonNull
  public final LinearLayout inviteQq;

  @NonNull
  public final LinearLayout inviteQrcode;

  @NonNull
  public final LinearLayout inviteSina;

  @NonNull
  public final LinearLayout inviteWechat;

  /**
   * Same object as rootView; bind assigns the root rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout rlDialogInvest;

  public DialogChoosePosterShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout inviteLink, @NonNull LinearLayout inviteMoments,
      @NonNull LinearLayout inviteQq, @NonNull LinearLayout inviteQrcode,
      @NonNull LinearLayout inviteSina, @NonNull LinearLayout inviteWechat,
      @NonNull RelativeLayout rlDialogInvest) {
    this.rootView = rootView;
    this.inviteLink = inviteLink;
    this.inviteMoments = inviteMoments;
    this.inviteQq = inviteQq;
    this.inviteQrcode = inviteQrcode;
    this.inviteSina = inviteSina;
    this.inviteWechat = inviteWechat;
    this.rlDialogInvest = rlDialogInvest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params, and the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root; the addView below attaches it only
    // on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_poster_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePosterShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // The six lookups run in this order, so if invite_qq and invite_sina are both absent, the
      // break happens at invite_qq, the two views found before it are dropped, and only invite_qq
      // is named in the exception.
      id = R.id.invite_link;
      LinearLayout inviteLink = ViewBindings.findChildViewById(rootView, id);
      if (inviteLink == null) {
        break missingId;
      }

      id = R.id.invite_moments;
      LinearLayout inviteMoments = ViewBindings.findChildViewById(rootView, id);
      if (inviteMoments == null) {
        break missingId;
      }

      id = R.id.invite_qq;
      LinearLayout inviteQq = ViewBindings.findChildViewById(rootView, id);
      if (inviteQq == null) {
        break missingId;
      }

      id = R.id.invite_qrcode;
      LinearLayout inviteQrcode = ViewBindings.findChildViewById(rootView, id);
      if (inviteQrcode == null) {
        break missingId;
      }

      id = R.id.invite_sina;
      LinearLayout inviteSina = ViewBindings.findChildViewById(rootView, id);
      if (inviteSina == null) {
        break missingId;
      }

      id = R.id.invite_wechat;
      LinearLayout inviteWechat = ViewBindings.findChildViewById(rootView, id);
      if (inviteWechat == null) {
        break missingId;
      }

      // Reuses the root instead of a lookup; the cast matches the one applied to rootView below.
      RelativeLayout rlDialogInvest = (RelativeLayout) rootView;

      return new DialogChoosePosterShareBinding((RelativeLayout) rootView, inviteLink,
          inviteMoments, inviteQq, inviteQrcode, inviteSina, inviteWechat, rlDialogInvest);
    }
    // Runs only after a break, when id still holds the missing view's id; getResourceName turns it
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
