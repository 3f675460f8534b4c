/*
 * Binds the order screen: a RelativeLayout root, the banner container, a nested binding for the
 * included title bar, the refresh layout and the order list. The inflate overloads inflate the
 * layout and delegate to bind, which resolves children in a fixed order and throws on the first
 * missing ID. The title bar is found as a plain View and then wrapped by the include's own binding
 * class, so its inner views are reached through orderTop.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_order: the title bar (an include), the order list inside its refresh
 * layout, and the banner container.
 */
public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerAd;

  /**
   * A nested binding whose root is the view found under the ID order_top.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding orderTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrder;

  public ActivityOrderBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout containerAd,
      @NonNull IncludeOneTitleHeadNormalBinding orderTop, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvOrder) {
    this.rootView = rootView;
    this.containerAd = containerAd;
    this.orderTop = orderTop;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, comes back; attaching with a null
    // parent would throw.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_ad;
      FrameLayout containerAd = ViewBindings.findChildViewById(rootView, id);
      if (containerAd == null) {
        break missingId;
      }

      id = R.id.order_top;
      // An include is looked up only as a generic View, since its typed children are resolved by
      // the nested binding.
      View orderTop = ViewBindings.findChildViewById(rootView, id);
      if (orderTop == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so anything thrown from that bind
      // surfaces before refreshLayout and rv_order are checked.
      IncludeOneTitleHeadNormalBinding binding_orderTop = IncludeOneTitleHeadNormalBinding.bind(orderTop);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      return new ActivityOrderBinding((RelativeLayout) rootView, containerAd, binding_orderTop,
          refreshLayout, rvOrder);
    }
    // Only reached after a break; id names the first view in lookup order that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
