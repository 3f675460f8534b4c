/*
 * Keeps typed references to the detail screen's views, including a nested DetailInfoBinding for
 * the included info card. inflate inflates R.layout.activity_detail and passes the root to bind,
 * which checks each required id in the order written and builds the binding only when all of them
 * are found. The first missing view stops the lookup and throws a NullPointerException naming that
 * id's resource. A missing view inside the included card fails in DetailInfoBinding.bind, before
 * the outer checks after it run. A layout change that drops, renames or retypes one of these ids
 * shows up here at inflation and not later at use.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;
import com.dorreno.yxq.presentation.profile.view.GalleryImage2;

/**
 * Binding for R.layout.activity_detail: the player container, the info card (an include of
 * R.layout.detail_info), the source and episode rows, the recommendations and the bottom ad.
 */
public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerAd1;

  /**
   * Unlike the other fields, this is a whole binding over the included detail_info layout, so its
   * views are reached through fraInfo.
   */
  @NonNull
  public final DetailInfoBinding fraInfo;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final GalleryImage2 galleryImage2;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout lineSelectSource;

  @NonNull
  public final LinearLayout llEpisode;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView recyclerViewEpisode;

  @NonNull
  public final RecyclerView recyclerViewSource;

  @NonNull
  public final TextView tvCurrentSource;

  @NonNull
  public final TextView tvRecomond;

  public ActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerAd1,
      @NonNull DetailInfoBinding fraInfo,
      @NonNull FrameLayout fragmentContainer,
      @NonNull GalleryImage2 galleryImage2,
      @NonNull ImageView imgClose,
      @NonNull LinearLayout lineSelectSource,
      @NonNull LinearLayout llEpisode,
      @NonNull NestedScrollView nestedScrollview,
      @NonNull RecyclerView recyclerViewEpisode,
      @NonNull RecyclerView recyclerViewSource,
      @NonNull TextView tvCurrentSource,
      @NonNull TextView tvRecomond) {
    this.rootView = rootView;
    this.containerAd1 = containerAd1;
    this.fraInfo = fraInfo;
    this.fragmentContainer = fragmentContainer;
    this.galleryImage2 = galleryImage2;
    this.imgClose = imgClose;
    this.lineSelectSource = lineSelectSource;
    this.llEpisode = llEpisode;
    this.nestedScrollview = nestedScrollview;
    this.recyclerViewEpisode = recyclerViewEpisode;
    this.recyclerViewSource = recyclerViewSource;
    this.tvCurrentSource = tvCurrentSource;
    this.tvRecomond = tvRecomond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone, as it would be when it becomes an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout root itself for bind; the
    // parent only supplies layout params until it is attached below.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Labelled block: any break skips the return and falls through to the throw after it.
    missingId: {
      id = R.id.container_ad1;
      FrameLayout containerAd1 = ViewBindings.findChildViewById(rootView, id);
      if (containerAd1 == null) {
        break missingId;
      }

      id = R.id.fra_info;
      // The include is found by its include id as a plain View, because the typed binding is built
      // from it on the next step.
      View fraInfo = ViewBindings.findChildViewById(rootView, id);
      if (fraInfo == null) {
        break missingId;
      }
      // This binds the views inside the include; if one of them is missing, its own
      // NullPointerException ends this bind early.
      DetailInfoBinding binding_fraInfo = DetailInfoBinding.bind(fraInfo);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.gallery_image2;
      GalleryImage2 galleryImage2 = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage2 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.line_select_source;
      LinearLayout lineSelectSource = ViewBindings.findChildViewById(rootView, id);
      if (lineSelectSource == null) {
        break missingId;
      }

      id = R.id.ll_episode;
      LinearLayout llEpisode = ViewBindings.findChildViewById(rootView, id);
      if (llEpisode == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.recyclerView_episode;
      RecyclerView recyclerViewEpisode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEpisode == null) {
        break missingId;
      }

      id = R.id.recyclerView_source;
      RecyclerView recyclerViewSource = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSource == null) {
        break missingId;
      }

      id = R.id.tv_current_source;
      TextView tvCurrentSource = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSource == null) {
        break missingId;
      }

      id = R.id.tv_recomond;
      TextView tvRecomond = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomond == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a LinearLayout, which getRoot's
      // return type also assumes.
      return new ActivityDetailBinding((LinearLayout) rootView,
          containerAd1,
          binding_fraInfo,
          fragmentContainer,
          galleryImage2,
          imgClose,
          lineSelectSource,
          llEpisode,
          nestedScrollview,
          recyclerViewEpisode,
          recyclerViewSource,
          tvCurrentSource,
          tvRecomond);
    }
    // getResourceName turns the numeric id into its full package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
