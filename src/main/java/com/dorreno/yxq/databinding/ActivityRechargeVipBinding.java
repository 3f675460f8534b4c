/*
 * Binds the recharge-vip screen layout to typed view references, so an activity can use its views
 * without looking them up again. Callers usually go through inflate, which inflates
 * R.layout.activity_recharge_vip and hands the root to bind. bind looks up each required child by
 * id in a fixed order and passes them all to the constructor, which only stores them. If any
 * lookup comes back null, bind throws instead of returning a half-filled object, so every field of
 * a returned instance is non-null. The included title header is wrapped in its own
 * IncludeOneTitleHeadNormalBinding rather than kept as a plain view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;
import com.dorreno.yxq.view.widget.CircleImageView;

/**
 * The fields are final and set once by the constructor, so an instance stays tied to the one view
 * tree it was bound from.
 */
public final class ActivityRechargeVipBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the given root to that type; getRoot returns this
   * same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final ImageView imgZfb;

  @NonNull
  public final CircleImageView ivMemberHead;

  @NonNull
  public final ImageView ivMemberKing;

  @NonNull
  public final ImageView ivPayAlipay;

  @NonNull
  public final ImageView ivPayWechat;

  @NonNull
  public final LinearLayout lineCharge;

  @NonNull
  public final RecyclerView memberRv;

  @NonNull
  public final ImageView purchase;

  @NonNull
  public final RelativeLayout rlMemberCard;

  @NonNull
  public final RelativeLayout rlPayAlipay;

  @NonNull
  public final RelativeLayout rlPayWechat;

  @NonNull
  public final TextView tip;

  /**
   * A binding object for the included header, not a View; reach the header's own children through
   * it.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding title;

  @NonNull
  public final TextView tvMemberExptime;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvWx;

  /**
   * Stores each argument exactly as given and does no null checks of its own; only bind guarantees
   * non-null values, so a direct caller must supply them.
   */
  public ActivityRechargeVipBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgWx, @NonNull ImageView imgZfb, @NonNull CircleImageView ivMemberHead,
      @NonNull ImageView ivMemberKing, @NonNull ImageView ivPayAlipay,
      @NonNull ImageView ivPayWechat, @NonNull LinearLayout lineCharge,
      @NonNull RecyclerView memberRv, @NonNull ImageView purchase,
      @NonNull RelativeLayout rlMemberCard, @NonNull RelativeLayout rlPayAlipay,
      @NonNull RelativeLayout rlPayWechat, @NonNull TextView tip,
      @NonNull IncludeOneTitleHeadNormalBinding title, @NonNull TextView tvMemberExptime,
      @NonNull TextView tvNickname, @NonNull TextView tvPay, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.imgWx = imgWx;
    this.imgZfb = imgZfb;
    this.ivMemberHead = ivMemberHead;
    this.ivMemberKing = ivMemberKing;
    this.ivPayAlipay = ivPayAlipay;
    this.ivPayWechat = ivPayWechat;
    this.lineCharge = lineCharge;
    this.memberRv = memberRv;
    this.purchase = purchase;
    this.rlMemberCard = rlMemberCard;
    this.rlPayAlipay = rlPayAlipay;
    this.rlPayWechat = rlPayWechat;
    this.tip = tip;
    this.title = title;
    this.tvMemberExptime = tvMemberExptime;
    this.tvNickname = tvNickname;
    this.tvPay = tvPay;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes get no container to resolve against;
   * the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityRechargeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the parent only supplies layout params; attaching is done by
    // hand below, and the method returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_recharge_vip, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is missing, so inflate fails for a layout that lacks one
    // of the ids below.
    return bind(root);
  }

  /**
   * Searches beneath rootView for each id. rootView must be a NestedScrollView, or the cast in the
   * final constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityRechargeVipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the view being searched, so after a break
      // it names the one that was absent; if several are missing, the first in this order is
      // reported, starting with img_wx.
      id = R.id.img_wx;
      ImageView imgWx = ViewBindings.findChildViewById(rootView, id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.img_zfb;
      ImageView imgZfb = ViewBindings.findChildViewById(rootView, id);
      if (imgZfb == null) {
        break missingId;
      }

      id = R.id.iv_member_head;
      CircleImageView ivMemberHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberHead == null) {
        break missingId;
      }

      id = R.id.iv_member_king;
      ImageView ivMemberKing = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberKing == null) {
        break missingId;
      }

      id = R.id.iv_pay_alipay;
      ImageView ivPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivPayAlipay == null) {
        break missingId;
      }

      id = R.id.iv_pay_wechat;
      ImageView ivPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivPayWechat == null) {
        break missingId;
      }

      id = R.id.line_charge;
      LinearLayout lineCharge = ViewBindings.findChildViewById(rootView, id);
      if (lineCharge == null) {
        break missingId;
      }

      id = R.id.member_rv;
      RecyclerView memberRv = ViewBindings.findChildViewById(rootView, id);
      if (memberRv == null) {
        break missingId;
      }

      id = R.id.purchase;
      ImageView purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.rl_member_card;
      RelativeLayout rlMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberCard == null) {
        break missingId;
      }

      id = R.id.rl_pay_alipay;
      RelativeLayout rlPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlPayAlipay == null) {
        break missingId;
      }

      id = R.id.rl_pay_wechat;
      RelativeLayout rlPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlPayWechat == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The header is fetched as a plain View because it is an included layout; only its presence
      // is checked before it is wrapped.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This runs only after the null check, so IncludeOneTitleHeadNormalBinding.bind never gets
      // null from this path.
      IncludeOneTitleHeadNormalBinding binding_title = IncludeOneTitleHeadNormalBinding.bind(title);

      id = R.id.tv_member_exptime;
      TextView tvMemberExptime = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberExptime == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The argument order must match the
      // constructor's parameters: several neighbours share a type, such as the ImageViews, so a
      // swap would still compile but would bind the wrong views.
      return new ActivityRechargeVipBinding((NestedScrollView) rootView, imgWx, imgZfb,
          ivMemberHead, ivMemberKing, ivPayAlipay, ivPayWechat, lineCharge, memberRv, purchase,
          rlMemberCard, rlPayAlipay, rlPayWechat, tip, binding_title, tvMemberExptime, tvNickname,
          tvPay, tvWx);
    }
    // Turns the numeric id into its resource name, so a missing tv_wx gives a message naming that
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as a runtime exception, not as a null field met later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
