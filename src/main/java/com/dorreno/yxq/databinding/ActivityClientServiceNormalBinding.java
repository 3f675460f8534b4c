/*
 * Binds a layout holding a title header include and a WebView. inflate builds the tree from
 * R.layout.activity_client_service_normal, and bind finds client_service_top, wraps it in
 * IncludeOneTitleHeadNormalBinding, then finds client_service_web. It throws at the first id not
 * found, and the root must be a RelativeLayout.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class ActivityClientServiceNormalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IncludeOneTitleHeadNormalBinding clientServiceTop;

  @NonNull
  public final WebView clientServiceWeb;

  public ActivityClientServiceNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding clientServiceTop,
      @NonNull WebView clientServiceWeb) {
    this.rootView = rootView;
    this.clientServiceTop = clientServiceTop;
    this.clientServiceWeb = clientServiceWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientServiceNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientServiceNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_client_service_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientServiceNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.client_service_top;
      View clientServiceTop = ViewBindings.findChildViewById(rootView, id);
      if (clientServiceTop == null) {
        break missingId;
      }
      // The nested bind runs before the WebView lookup, so any exception from it propagates before
      // client_service_web is checked.
      IncludeOneTitleHeadNormalBinding binding_clientServiceTop = IncludeOneTitleHeadNormalBinding.bind(clientServiceTop);

      id = R.id.client_service_web;
      WebView clientServiceWeb = ViewBindings.findChildViewById(rootView, id);
      if (clientServiceWeb == null) {
        break missingId;
      }

      return new ActivityClientServiceNormalBinding((RelativeLayout) rootView,
          binding_clientServiceTop, clientServiceWeb);
    }
    // id names whichever lookup failed: client_service_top if the header is absent, even when the
    // WebView is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
