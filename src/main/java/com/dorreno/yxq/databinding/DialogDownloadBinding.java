/*
 * Exposes the views of the dialog_download layout as typed final fields so callers do not repeat
 * id lookups. A binding comes from inflate, which builds the layout and passes its root to bind,
 * or from calling bind directly on an existing root. bind checks fourteen child ids in a fixed
 * order and either builds the binding from all of them or throws, naming the first id it could not
 * find. Fields are set once in the constructor, so each binding stays tied to the one view tree it
 * was built from.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class DialogDownloadBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ProgressBar dialogDownload;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final LinearLayout llBtnMust;

    @NonNull
    public final LinearLayout llBtnNormal;

    @NonNull
    public final LinearLayout llDowning;

    @NonNull
    public final LinearLayout llInstall;

    @NonNull
    public final LinearLayout llUndownLoad;

    @NonNull
    public final TextView tvCustomerSrvice;

    @NonNull
    public final TextView tvDownTips;

    @NonNull
    public final TextView tvInstall;

    @NonNull
    public final TextView tvUndownCancel;

    @NonNull
    public final TextView tvUndownSure;

    @NonNull
    public final TextView tvUndownSure1;

    @NonNull
    public final TextView tvUndownTips;

    /**
     * Stores the views as given without checking them; only bind guarantees that every argument
     * was actually found, so direct callers must supply non-null views themselves.
     */
    public DialogDownloadBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar dialogDownload,
            @NonNull ImageView imgBg, @NonNull LinearLayout llBtnMust, @NonNull LinearLayout llBtnNormal,
            @NonNull LinearLayout llDowning, @NonNull LinearLayout llInstall, @NonNull LinearLayout llUndownLoad,
            @NonNull TextView tvCustomerSrvice, @NonNull TextView tvDownTips, @NonNull TextView tvInstall,
            @NonNull TextView tvUndownCancel, @NonNull TextView tvUndownSure, @NonNull TextView tvUndownSure1,
            @NonNull TextView tvUndownTips) {
        this.rootView = rootView;
        this.dialogDownload = dialogDownload;
        this.imgBg = imgBg;
        this.llBtnMust = llBtnMust;
        this.llBtnNormal = llBtnNormal;
        this.llDowning = llDowning;
        this.llInstall = llInstall;
        this.llUndownLoad = llUndownLoad;
        this.tvCustomerSrvice = tvCustomerSrvice;
        this.tvDownTips = tvDownTips;
        this.tvInstall = tvInstall;
        this.tvUndownCancel = tvUndownCancel;
        this.tvUndownSure = tvUndownSure;
        this.tvUndownSure1 = tvUndownSure1;
        this.tvUndownTips = tvUndownTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater ignores the root's layout_ attributes, and the caller must add
     * the returned root to a container itself.
     */
    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with a fixed false lets the inflater build the root's layout params from
        // parent without attaching it; attaching happens next, only on request. If attachToParent
        // is true, parent must be non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.dialog_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws while the root is already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static DialogDownloadBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Every break leaves this block with id still holding the failed lookup's id. The return
        // at the end is the only other way out, so reaching the code after the block means a view
        // was missing.
        missingId: {
            // The order of lookups fixes which id is reported. For example, if both img_bg and
            // tv_install are absent, the search stops at img_bg, and that is the name in the
            // message.
            id = R.id.dialog_download;
            ProgressBar dialogDownload = ViewBindings.findChildViewById(rootView, id);
            if (dialogDownload == null) {
                break missingId;
            }

            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.ll_btn_must;
            LinearLayout llBtnMust = ViewBindings.findChildViewById(rootView, id);
            if (llBtnMust == null) {
                break missingId;
            }

            id = R.id.ll_btn_normal;
            LinearLayout llBtnNormal = ViewBindings.findChildViewById(rootView, id);
            if (llBtnNormal == null) {
                break missingId;
            }

            id = R.id.ll_downing;
            LinearLayout llDowning = ViewBindings.findChildViewById(rootView, id);
            if (llDowning == null) {
                break missingId;
            }

            id = R.id.ll_install;
            LinearLayout llInstall = ViewBindings.findChildViewById(rootView, id);
            if (llInstall == null) {
                break missingId;
            }

            id = R.id.ll_undown_load;
            LinearLayout llUndownLoad = ViewBindings.findChildViewById(rootView, id);
            if (llUndownLoad == null) {
                break missingId;
            }

            id = R.id.tv_customer_srvice;
            TextView tvCustomerSrvice = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerSrvice == null) {
                break missingId;
            }

            id = R.id.tv_down_tips;
            TextView tvDownTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDownTips == null) {
                break missingId;
            }

            id = R.id.tv_install;
            TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
            if (tvInstall == null) {
                break missingId;
            }

            id = R.id.tv_undown_cancel;
            TextView tvUndownCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvUndownCancel == null) {
                break missingId;
            }

            id = R.id.tv_undown_sure;
            TextView tvUndownSure = ViewBindings.findChildViewById(rootView, id);
            if (tvUndownSure == null) {
                break missingId;
            }

            id = R.id.tv_undown_sure_1;
            TextView tvUndownSure1 = ViewBindings.findChildViewById(rootView, id);
            if (tvUndownSure1 == null) {
                break missingId;
            }

            id = R.id.tv_undown_tips;
            TextView tvUndownTips = ViewBindings.findChildViewById(rootView, id);
            if (tvUndownTips == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // RelativeLayout fails here with a ClassCastException instead of a missing-id error.
            return new DialogDownloadBinding((RelativeLayout) rootView, dialogDownload, imgBg, llBtnMust, llBtnNormal, llDowning, llInstall, llUndownLoad, tvCustomerSrvice, tvDownTips, tvInstall, tvUndownCancel, tvUndownSure, tvUndownSure1, tvUndownTips);
        }
        // getResourceName turns the numeric id back into its package-qualified resource name, so
        // the message shows a name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
