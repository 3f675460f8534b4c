/*
 * Binds the account-close layout: inflate builds the tree from R.layout.activity_account_close,
 * and bind looks up three TextViews by id in order, failing at the first one not found. Only a
 * complete set produces a binding, and the root must be a RelativeLayout for the final cast.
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

public final class ActivityAccountCloseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView closeAccountKnow;

  @NonNull
  public final TextView closeAccountMessage;

  @NonNull
  public final TextView tvTip;

  public ActivityAccountCloseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeAccountKnow, @NonNull TextView closeAccountMessage,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.closeAccountKnow = closeAccountKnow;
    this.closeAccountMessage = closeAccountMessage;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root is returned; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_account_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCloseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_account_know;
      TextView closeAccountKnow = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountKnow == null) {
        break missingId;
      }

      id = R.id.close_account_message;
      TextView closeAccountMessage = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountMessage == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityAccountCloseBinding((RelativeLayout) rootView, closeAccountKnow,
          closeAccountMessage, tvTip);
    }
    // id still holds the lookup that failed, so a missing close_account_message is the one named
    // here even if tv_tip is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
