/*
 * Wraps the dialog_permission_text_normal layout in a binding that holds its root and five
 * required children. inflate builds the layout and then calls bind. bind looks up
 * permission_cancel, permission_sure, tv_permission_name, tv_permission_reason and
 * unlock_wechat_top in that order. If all five are present it builds the binding; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class DialogPermissionTextNormalBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView permissionCancel;

    @NonNull
    public final TextView permissionSure;

    @NonNull
    public final TextView tvPermissionName;

    @NonNull
    public final TextView tvPermissionReason;

    @NonNull
    public final LinearLayout unlockWechatTop;

    /**
     * Takes the views as given with no null checks; bind is the path that ensures each one was
     * found under the root.
     */
    public DialogPermissionTextNormalBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView permissionCancel, @NonNull TextView permissionSure,
            @NonNull TextView tvPermissionName, @NonNull TextView tvPermissionReason,
            @NonNull LinearLayout unlockWechatTop) {
        this.rootView = rootView;
        this.permissionCancel = permissionCancel;
        this.permissionSure = permissionSure;
        this.tvPermissionName = tvPermissionName;
        this.tvPermissionReason = tvPermissionReason;
        this.unlockWechatTop = unlockWechatTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionTextNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionTextNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is attached below and only when
        // attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.dialog_permission_text_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionTextNormalBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id holding that lookup's id. For example, if only
        // tv_permission_reason is missing, the first three lookups succeed and the message names
        // tv_permission_reason.
        missingId: {
            id = R.id.permission_cancel;
            TextView permissionCancel = ViewBindings.findChildViewById(rootView, id);
            if (permissionCancel == null) {
                break missingId;
            }

            id = R.id.permission_sure;
            TextView permissionSure = ViewBindings.findChildViewById(rootView, id);
            if (permissionSure == null) {
                break missingId;
            }

            id = R.id.tv_permission_name;
            TextView tvPermissionName = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionName == null) {
                break missingId;
            }

            id = R.id.tv_permission_reason;
            TextView tvPermissionReason = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionReason == null) {
                break missingId;
            }

            // unlock_wechat_top is a LinearLayout, unlike the four TextViews before it; if the
            // layout gives that id to a view of another type, the assignment fails with a
            // ClassCastException, not the missing-id error.
            id = R.id.unlock_wechat_top;
            LinearLayout unlockWechatTop = ViewBindings.findChildViewById(rootView, id);
            if (unlockWechatTop == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all five children are found, so a root
            // of another type throws ClassCastException here.
            return new DialogPermissionTextNormalBinding((RelativeLayout) rootView, permissionCancel,
                    permissionSure, tvPermissionName, tvPermissionReason, unlockWechatTop);
        }
        // The loop-free labeled block means this code runs only after a break, so id is always the
        // id of a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
