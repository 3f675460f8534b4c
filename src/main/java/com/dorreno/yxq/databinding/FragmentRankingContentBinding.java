/*
 * Binds the fragment_ranking_content layout, a LinearLayout root with one GalleryImage child found
 * by the id chat_image_rv. Inflation goes through the two inflate overloads into bind. bind either
 * returns a binding holding both views or throws a NullPointerException naming the missing id.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;
import com.dorreno.yxq.view.widget.GalleryImage;

/**
 * With a single required child, bind has one failure point: any tree lacking chat_image_rv is
 * rejected, whatever else it contains.
 */
public final class FragmentRankingContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GalleryImage chatImageRv;

  public FragmentRankingContentBinding(@NonNull LinearLayout rootView,
      @NonNull GalleryImage chatImageRv) {
    this.rootView = rootView;
    this.chatImageRv = chatImageRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root carries no parent layout params and stays detached.
   */
  @NonNull
  public static FragmentRankingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ranking_content, parent, false);
    // The view is added only after inflation finishes; attachToParent true with a null parent
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingContentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block, skipping the return and falling through to
    // the error code below with id already set.
    missingId: {
      id = R.id.chat_image_rv;
      GalleryImage chatImageRv = ViewBindings.findChildViewById(rootView, id);
      if (chatImageRv == null) {
        break missingId;
      }

      return new FragmentRankingContentBinding((LinearLayout) rootView, chatImageRv);
    }
    // If chat_image_rv is absent, the message ends in "com.dorreno.yxq:id/chat_image_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
