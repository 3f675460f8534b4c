/*
 * Binds the dialog_privacy_policy layout: two button-like TextViews, a policy text view and the
 * root itself. bind finds cancel_policy_btn, takes the root as privacyPolicyDialogRoot, then finds
 * sure_policy_btn and tv_dialog_policy. If any lookup returns null, it throws a
 * NullPointerException naming that id.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView cancelPolicyBtn;

    /**
     * This is the same object as rootView, reached through a second name; bind fills it from the
     * root rather than from a child lookup.
     */
    @NonNull
    public final RelativeLayout privacyPolicyDialogRoot;

    @NonNull
    public final TextView surePolicyBtn;

    @NonNull
    public final TextView tvDialogPolicy;

    public DialogPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cancelPolicyBtn, @NonNull RelativeLayout privacyPolicyDialogRoot,
            @NonNull TextView surePolicyBtn, @NonNull TextView tvDialogPolicy) {
        this.rootView = rootView;
        this.cancelPolicyBtn = cancelPolicyBtn;
        this.privacyPolicyDialogRoot = privacyPolicyDialogRoot;
        this.surePolicyBtn = surePolicyBtn;
        this.tvDialogPolicy = tvDialogPolicy;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the root is attached by a
        // direct addView call below.
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cancel_policy_btn;
            TextView cancelPolicyBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelPolicyBtn == null) {
                break missingId;
            }

            // No id is looked up for this field, so id is not updated here. The cast runs midway
            // through the search, so a root of another type throws ClassCastException after
            // cancel_policy_btn is found but before the last two lookups.
            RelativeLayout privacyPolicyDialogRoot = (RelativeLayout) rootView;

            id = R.id.sure_policy_btn;
            TextView surePolicyBtn = ViewBindings.findChildViewById(rootView, id);
            if (surePolicyBtn == null) {
                break missingId;
            }

            id = R.id.tv_dialog_policy;
            TextView tvDialogPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogPolicy == null) {
                break missingId;
            }

            // rootView is cast a second time, but it yields the same object as
            // privacyPolicyDialogRoot, so both fields share one reference.
            return new DialogPrivacyPolicyBinding((RelativeLayout) rootView, cancelPolicyBtn,
                    privacyPolicyDialogRoot, surePolicyBtn, tvDialogPolicy);
        }
        // Only a break reaches this point; for example, a missing tv_dialog_policy leaves id set
        // to it, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
