/*
 * Binds one episode page holding a single list inside a FrameLayout root. The inflate methods
 * inflate the layout and pass the root to bind. bind finds the list by ID or throws
 * NullPointerException naming that ID.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

/**
 * Binding for R.layout.fragment_detail_item3: one page of the episode grid.
 */
public final class FragmentDetailItem3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView detailItem3Source;

  public FragmentDetailItem3Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView detailItem3Source) {
    this.rootView = rootView;
    this.detailItem3Source = detailItem3Source;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the page's own root; attaching is done below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detail_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailItem3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup can fail here, so the error path always reports detail_item3_source.
      id = R.id.detail_item3_source;
      RecyclerView detailItem3Source = ViewBindings.findChildViewById(rootView, id);
      if (detailItem3Source == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentDetailItem3Binding((FrameLayout) rootView,
          detailItem3Source);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
