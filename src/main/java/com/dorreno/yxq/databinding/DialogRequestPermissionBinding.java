/*
 * Binds the dialog_request_permission layout to a RelativeLayout root and four TextViews: two
 * actions, a tips text and a title. inflate builds the layout and calls bind. bind looks up
 * notify_cancel, notify_sure, tv_permission_tips and tv_title in turn. It returns a binding only
 * when all four are present; otherwise it throws, naming the first missing id.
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

public final class DialogRequestPermissionBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView notifyCancel;

    @NonNull
    public final TextView notifySure;

    @NonNull
    public final TextView tvPermissionTips;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views unchecked; callers that skip bind take on the duty of passing non-null
     * views.
     */
    public DialogRequestPermissionBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView notifyCancel, @NonNull TextView notifySure,
            @NonNull TextView tvPermissionTips, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.notifyCancel = notifyCancel;
        this.notifySure = notifySure;
        this.tvPermissionTips = tvPermissionTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent.
        // Attaching is left to the branch below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // id tracks the lookup in progress, so a break leaves the failing id behind for the
        // message after the block.
        missingId: {
            id = R.id.notify_cancel;
            TextView notifyCancel = ViewBindings.findChildViewById(rootView, id);
            if (notifyCancel == null) {
                break missingId;
            }

            id = R.id.notify_sure;
            TextView notifySure = ViewBindings.findChildViewById(rootView, id);
            if (notifySure == null) {
                break missingId;
            }

            id = R.id.tv_permission_tips;
            TextView tvPermissionTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionTips == null) {
                break missingId;
            }

            // tv_title is also an id in the tip dialog's layout. This causes no clash, because
            // findChildViewById searches only under this binding's own root.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast of the root runs only once all four children are found; a root of another
            // type throws ClassCastException rather than the missing-id error.
            return new DialogRequestPermissionBinding((RelativeLayout) rootView, notifyCancel,
                    notifySure, tvPermissionTips, tvTitle);
        }
        // For example, if notify_sure is absent, the search stops there, and the message names
        // notify_sure even if later ids are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
