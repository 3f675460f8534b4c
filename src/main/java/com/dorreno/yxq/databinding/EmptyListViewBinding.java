/*
 * Binds the empty_list_view layout: an image, a no-data text, and the root, which is exposed
 * twice, as rootView and as rlView. bind finds empty_view, takes the root as rlView, then finds
 * tv_no_data. If either lookup returns null, it throws a NullPointerException naming that id.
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

public final class EmptyListViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView emptyView;

    /**
     * Same object as rootView under a second name; bind takes it from the root, not from a child
     * lookup.
     */
    @NonNull
    public final RelativeLayout rlView;

    @NonNull
    public final TextView tvNoData;

    public EmptyListViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyView,
            @NonNull RelativeLayout rlView, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.rlView = rlView;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, because the root is added with a
        // direct addView call.
        View root = inflater.inflate(R.layout.empty_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyListViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.empty_view;
            ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // No lookup happens for rlView, so id keeps the empty_view id here. The cast runs
            // between the two lookups, so a root of another type throws ClassCastException before
            // tv_no_data is checked.
            RelativeLayout rlView = (RelativeLayout) rootView;

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Casting rootView again yields the same object as rlView, so the two fields hold one
            // reference.
            return new EmptyListViewBinding((RelativeLayout) rootView, emptyView, rlView, tvNoData);
        }
        // For example, if empty_view is present but tv_no_data is not, id was last set to
        // tv_no_data, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
