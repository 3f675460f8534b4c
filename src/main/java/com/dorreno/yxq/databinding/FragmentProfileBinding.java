/*
 * Holds typed references to the views of the fragment_profile layout, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which hand the new tree to bind, or pass an already inflated tree straight to bind.
 * bind looks up fifteen child views by id and throws a NullPointerException naming the first one
 * that is absent. Otherwise it passes all fifteen views to the constructor, and getRoot then
 * returns the top RelativeLayout.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;
import com.dorreno.yxq.view.widget.CircleImageView;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the one view
 * tree it was built from; a new inflation needs a new binding.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; unlike the other fields it is not looked up by id but is the
   * view bind was given.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clUnlogin;

  @NonNull
  public final FrameLayout containerAd;

  @NonNull
  public final FrameLayout containerAd1;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivHuiyuan;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CircleImageView pronewHead;

  @NonNull
  public final TextView pronewNickname;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvTitle;

  public FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clLogin, @NonNull ConstraintLayout clUnlogin,
      @NonNull FrameLayout containerAd, @NonNull FrameLayout containerAd1,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imageView3,
      @NonNull ImageView ivHuiyuan, @NonNull LinearLayout linearLayout,
      @NonNull CircleImageView pronewHead, @NonNull TextView pronewNickname,
      @NonNull RecyclerView recycler, @NonNull TextView tvAll, @NonNull TextView tvGoLogin,
      @NonNull TextView tvId, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLogin = clLogin;
    this.clUnlogin = clUnlogin;
    this.containerAd = containerAd;
    this.containerAd1 = containerAd1;
    this.fragmentContainer = fragmentContainer;
    this.imageView3 = imageView3;
    this.ivHuiyuan = ivHuiyuan;
    this.linearLayout = linearLayout;
    this.pronewHead = pronewHead;
    this.pronewNickname = pronewNickname;
    this.recycler = recycler;
    this.tvAll = tvAll;
    this.tvGoLogin = tvGoLogin;
    this.tvId = tvId;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root gets no layout params from a parent and is not
   * attached anywhere, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the returned view is
    // the layout's own root rather than parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // attachToParent true needs a non-null parent; with parent null this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated fragment_profile tree and inflates nothing itself.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes its id into id before searching, so after a break out of the labelled block
    // id still holds the failing id. Lookups run in alphabetical order of id name: if both
    // cl_unlogin and tv_id are absent, the break at cl_unlogin comes first and only cl_unlogin is
    // reported.
    missingId: {
      id = R.id.cl_login;
      // findChildViewById searches the views under rootView and returns null rather than throwing
      // when nothing matches, which is what each null check relies on.
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.cl_unlogin;
      ConstraintLayout clUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (clUnlogin == null) {
        break missingId;
      }

      id = R.id.container_ad;
      FrameLayout containerAd = ViewBindings.findChildViewById(rootView, id);
      if (containerAd == null) {
        break missingId;
      }

      id = R.id.container_ad1;
      FrameLayout containerAd1 = ViewBindings.findChildViewById(rootView, id);
      if (containerAd1 == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_huiyuan;
      ImageView ivHuiyuan = ViewBindings.findChildViewById(rootView, id);
      if (ivHuiyuan == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pronew_head;
      CircleImageView pronewHead = ViewBindings.findChildViewById(rootView, id);
      if (pronewHead == null) {
        break missingId;
      }

      id = R.id.pronew_nickname;
      TextView pronewNickname = ViewBindings.findChildViewById(rootView, id);
      if (pronewNickname == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast to RelativeLayout throws
      // ClassCastException if the tree's root is another view type.
      return new FragmentProfileBinding((RelativeLayout) rootView, clLogin, clUnlogin, containerAd,
          containerAd1, fragmentContainer, imageView3, ivHuiyuan, linearLayout, pronewHead,
          pronewNickname, recycler, tvAll, tvGoLogin, tvId, tvTitle);
    }
    // The name has the form package:type/entry, e.g. "com.dorreno.yxq:id/cl_login" when cl_login is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is raised although no null was dereferenced, so callers that want to
    // catch a missing-view failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
