/*
 * Binds the include_guess_search_section layout, a LinearLayout root holding one RecyclerView, to
 * typed fields. The inflate overloads build the view and then call bind. bind finds the
 * rv_tags_guess child and returns the binding, or throws a NullPointerException carrying that ID's
 * resource name if the child is absent.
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

public final class IncludeGuessSearchSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTagsGuess;

  public IncludeGuessSearchSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTagsGuess) {
    this.rootView = rootView;
    this.rvTagsGuess = rvTagsGuess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGuessSearchSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGuessSearchSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that its layout params apply. Attaching happens in the next step,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_guess_search_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGuessSearchSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.rv_tags_guess;
      RecyclerView rvTagsGuess = ViewBindings.findChildViewById(rootView, id);
      if (rvTagsGuess == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the view given to bind is not a LinearLayout.
      return new IncludeGuessSearchSectionBinding((LinearLayout) rootView, rvTagsGuess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
