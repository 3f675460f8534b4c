/*
 * Provides final, typed references to the activity_update_nickname layout: an EditText, a
 * RelativeLayout container, a TextView and an included right-title header held as its own binding.
 * Both inflate overloads end in bind. bind looks up the four IDs in order and throws a
 * NullPointerException naming the first one not found. The header's root is wrapped by
 * IncludeOneTitleRightHeadNormalBinding.bind.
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

public final class ActivityUpdateNicknameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etUpdateNameInput;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvNameNumber;

  /**
   * Uses the right-header binding type, not IncludeOneTitleHeadNormalBinding as the other screens
   * here do.
   */
  @NonNull
  public final IncludeOneTitleRightHeadNormalBinding updateNicknameTop;

  public ActivityUpdateNicknameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etUpdateNameInput, @NonNull RelativeLayout rlName,
      @NonNull TextView tvNameNumber,
      @NonNull IncludeOneTitleRightHeadNormalBinding updateNicknameTop) {
    this.rootView = rootView;
    this.etUpdateNameInput = etUpdateNameInput;
    this.rlName = rlName;
    this.tvNameNumber = tvNameNumber;
    this.updateNicknameTop = updateNicknameTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is done by hand and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored before its lookup, so a break leaves id naming the view not found.
      id = R.id.et_update_name_input;
      EditText etUpdateNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateNameInput == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.tv_name_number;
      TextView tvNameNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNumber == null) {
        break missingId;
      }

      id = R.id.update_nickname_top;
      View updateNicknameTop = ViewBindings.findChildViewById(rootView, id);
      if (updateNicknameTop == null) {
        break missingId;
      }
      // Built only after the three earlier views are found, as the last step before construction.
      IncludeOneTitleRightHeadNormalBinding binding_updateNicknameTop = IncludeOneTitleRightHeadNormalBinding.bind(updateNicknameTop);

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityUpdateNicknameBinding((RelativeLayout) rootView, etUpdateNameInput, rlName,
          tvNameNumber, binding_updateNicknameTop);
    }
    // Reached only through a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
