/*
 * Binds the report-question screen layout to typed view references. inflate inflates
 * R.layout.activity_report_question and passes the root to bind. bind finds the two text inputs,
 * the button and the included header in order, wraps the header in its own binding, and builds the
 * instance. A missing id throws instead of returning a partial object.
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

public final class ActivityReportQuestionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edReportContent;

  @NonNull
  public final EditText edReportPhone;

  @NonNull
  public final TextView reportBtn;

  /**
   * The included header is held as its own binding object, so its inner views are reached through
   * it rather than directly.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding reportOtherTop;

  public ActivityReportQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edReportContent, @NonNull EditText edReportPhone,
      @NonNull TextView reportBtn, @NonNull IncludeOneTitleHeadNormalBinding reportOtherTop) {
    this.rootView = rootView;
    this.edReportContent = edReportContent;
    this.edReportPhone = edReportPhone;
    this.reportBtn = reportBtn;
    this.reportOtherTop = reportOtherTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_report_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportQuestionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Lookups run in this fixed order, so the first missing id is the one reported.
    missingId: {
      id = R.id.ed_report_content;
      EditText edReportContent = ViewBindings.findChildViewById(rootView, id);
      if (edReportContent == null) {
        break missingId;
      }

      id = R.id.ed_report_phone;
      EditText edReportPhone = ViewBindings.findChildViewById(rootView, id);
      if (edReportPhone == null) {
        break missingId;
      }

      id = R.id.report_btn;
      TextView reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.report_other_top;
      // The header is fetched as a plain View because it is an included layout; it is wrapped only
      // after the null check.
      View reportOtherTop = ViewBindings.findChildViewById(rootView, id);
      if (reportOtherTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadNormalBinding binding_reportOtherTop = IncludeOneTitleHeadNormalBinding.bind(reportOtherTop);

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new ActivityReportQuestionBinding((RelativeLayout) rootView, edReportContent,
          edReportPhone, reportBtn, binding_reportOtherTop);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
