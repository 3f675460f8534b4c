/*
 * Wraps the dialog_change_source layout: its root LinearLayout, a cancel LinearLayout and a
 * RecyclerView. bind resolves the two children by id and reuses the root itself as rlDialogInvest,
 * so that field and rootView refer to the same object. inflate builds the view tree and passes it
 * through bind.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class DialogChangeSourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same LinearLayout as rootView; bind fills it with the root rather than a looked-up
   * child.
   */
  @NonNull
  public final LinearLayout rlDialogInvest;

  public DialogChangeSourceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancel, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlDialogInvest) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.recyclerView = recyclerView;
    this.rlDialogInvest = rlDialogInvest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; with attachToParent true the root is added to
    // parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeSourceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here: the root is used directly as rlDialogInvest, cast the same way as the
      // rootView argument below.
      LinearLayout rlDialogInvest = (LinearLayout) rootView;

      return new DialogChangeSourceBinding((LinearLayout) rootView, llCancel, recyclerView,
          rlDialogInvest);
    }
    // Reached only by a break, with id still holding ll_cancel or recyclerView, whichever was
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
