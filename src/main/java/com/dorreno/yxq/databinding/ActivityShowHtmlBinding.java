/*
 * Holds typed references to the views of the activity_show_html layout, found once so callers need
 * no repeated lookups. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up each required child by ID, wraps the problem_top include in its own binding, and
 * builds the instance, or throws naming the first ID not found. All references are final and are
 * set only through the constructor.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class ActivityShowHtmlBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lineSure;

  /**
   * Binding object for the included header layout, not a raw View; its own views are reached
   * through it.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding problemTop;

  @NonNull
  public final WebView problemWeb;

  @NonNull
  public final TextView sure;

  @NonNull
  public final View view;

  public ActivityShowHtmlBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lineSure, @NonNull IncludeOneTitleHeadNormalBinding problemTop,
      @NonNull WebView problemWeb, @NonNull TextView sure, @NonNull View view) {
    this.rootView = rootView;
    this.lineSure = lineSure;
    this.problemTop = problemTop;
    this.problemWeb = problemWeb;
    this.sure = sure;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it; attaching is done by hand
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_show_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowHtmlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found; if line_sure is found but problem_top is not, the message names problem_top.
      id = R.id.line_sure;
      LinearLayout lineSure = ViewBindings.findChildViewById(rootView, id);
      if (lineSure == null) {
        break missingId;
      }

      id = R.id.problem_top;
      View problemTop = ViewBindings.findChildViewById(rootView, id);
      if (problemTop == null) {
        break missingId;
      }
      // The found include root is handed to the nested binding, whose bind does its own lookups.
      IncludeOneTitleHeadNormalBinding binding_problemTop = IncludeOneTitleHeadNormalBinding.bind(problemTop);

      id = R.id.problem_web;
      WebView problemWeb = ViewBindings.findChildViewById(rootView, id);
      if (problemWeb == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new ActivityShowHtmlBinding((RelativeLayout) rootView, lineSure, binding_problemTop,
          problemWeb, sure, view);
    }
    // Reached only by a break; turns the int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
