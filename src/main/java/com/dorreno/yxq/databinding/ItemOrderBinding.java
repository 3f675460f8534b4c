/*
 * Binds a RelativeLayout-rooted item holding an ImageView, a nested RelativeLayout and five
 * TextViews, exposing each as a non-null final field. inflate loads the item layout, optionally
 * attaches it, and passes it to bind, which can also be called directly on a view inflated
 * elsewhere. bind resolves the seven children in field order and throws a NullPointerException
 * naming the first one it cannot find, so a binding returned by bind has every field set.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgJinbi;

  @NonNull
  public final RelativeLayout lineItem;

  @NonNull
  public final TextView tvScorePoints;

  @NonNull
  public final TextView tvScoreSnapshot;

  @NonNull
  public final TextView tvScoreTime;

  @NonNull
  public final TextView tvScoreTip;

  @NonNull
  public final TextView tvStatus;

  public ItemOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgJinbi,
      @NonNull RelativeLayout lineItem, @NonNull TextView tvScorePoints,
      @NonNull TextView tvScoreSnapshot, @NonNull TextView tvScoreTime,
      @NonNull TextView tvScoreTip, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgJinbi = imgJinbi;
    this.lineItem = lineItem;
    this.tvScorePoints = tvScorePoints;
    this.tvScoreSnapshot = tvScoreSnapshot;
    this.tvScoreTime = tvScoreTime;
    this.tvScoreTip = tvScoreTip;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent contribute layout params without attaching; the explicit
    // addView attaches only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns seven null checks into one shared error path; id is reassigned
    // before each lookup, so if the first four children are found and tv_score_time is not, the
    // break leaves id at tv_score_time and the message names it.
    missingId: {
      id = R.id.img_jinbi;
      ImageView imgJinbi = ViewBindings.findChildViewById(rootView, id);
      if (imgJinbi == null) {
        break missingId;
      }

      id = R.id.line_item;
      // Assigned to a RelativeLayout, so the view with this ID must be of that type or a
      // ClassCastException is thrown here.
      RelativeLayout lineItem = ViewBindings.findChildViewById(rootView, id);
      if (lineItem == null) {
        break missingId;
      }

      id = R.id.tv_score_points;
      TextView tvScorePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePoints == null) {
        break missingId;
      }

      id = R.id.tv_score_snapshot;
      TextView tvScoreSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreSnapshot == null) {
        break missingId;
      }

      id = R.id.tv_score_time;
      TextView tvScoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTime == null) {
        break missingId;
      }

      id = R.id.tv_score_tip;
      TextView tvScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTip == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout.
      return new ItemOrderBinding((RelativeLayout) rootView, imgJinbi, lineItem, tvScorePoints,
          tvScoreSnapshot, tvScoreTime, tvScoreTip, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
