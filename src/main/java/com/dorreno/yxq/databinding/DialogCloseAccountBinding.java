/*
 * Wraps the dialog_close_account layout in typed references to its root RelativeLayout and four
 * TextViews. bind finds each TextView under the root by id and builds the binding only when all
 * four exist. The first one absent ends the search, and its name goes into a NullPointerException.
 * Both inflate overloads create the tree and then go through bind.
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

public final class DialogCloseAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView closeAccountKnow;

  @NonNull
  public final TextView closeAccountMessage;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  public DialogCloseAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeAccountKnow, @NonNull TextView closeAccountMessage,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeAccountKnow = closeAccountKnow;
    this.closeAccountMessage = closeAccountMessage;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only when asked, and then a null parent
    // causes a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_close_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseAccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // If close_account_know is present but close_account_message is not, the second check breaks
      // with id set to close_account_message, and that name ends the exception message.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException, even though all
      // four children were found.
      return new DialogCloseAccountBinding((RelativeLayout) rootView, closeAccountKnow,
          closeAccountMessage, tvTip, tvTitle);
    }
    // Only reached through a break, so id is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
