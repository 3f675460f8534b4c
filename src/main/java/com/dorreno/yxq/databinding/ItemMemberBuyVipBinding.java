/*
 * Binds a RelativeLayout-rooted item containing three TextViews and a LinearLayout, exposing each
 * as a non-null final field. Both inflate overloads inflate the item layout and end in bind, which
 * can also be used for a view inflated elsewhere. bind looks up the four children in a fixed order
 * and stops at the first one missing.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class ItemMemberBuyVipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buyVipMoney;

  @NonNull
  public final TextView buyVipMoneyUnit;

  @NonNull
  public final LinearLayout rlBuyVip;

  @NonNull
  public final TextView tvVipTitle;

  public ItemMemberBuyVipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buyVipMoney, @NonNull TextView buyVipMoneyUnit,
      @NonNull LinearLayout rlBuyVip, @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.buyVipMoney = buyVipMoney;
    this.buyVipMoneyUnit = buyVipMoneyUnit;
    this.rlBuyVip = rlBuyVip;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachToParent is applied through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBuyVipBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress; with buy_vip_money and buy_vip_money_unit
    // found but rl_buy_vip absent, the break leaves id at rl_buy_vip and the message names it.
    missingId: {
      id = R.id.buy_vip_money;
      TextView buyVipMoney = ViewBindings.findChildViewById(rootView, id);
      if (buyVipMoney == null) {
        break missingId;
      }

      id = R.id.buy_vip_money_unit;
      TextView buyVipMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (buyVipMoneyUnit == null) {
        break missingId;
      }

      id = R.id.rl_buy_vip;
      // This child is assigned to a LinearLayout, so the view with this ID must be one or a
      // ClassCastException is thrown here.
      LinearLayout rlBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ItemMemberBuyVipBinding((RelativeLayout) rootView, buyVipMoney, buyVipMoneyUnit,
          rlBuyVip, tvVipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
