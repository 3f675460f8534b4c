/*
 * Binds the dialog_waiting layout, whose RelativeLayout root holds a single required ImageView,
 * image_icon. inflate builds the layout and hands its root to bind, which throws a
 * NullPointerException naming image_icon if that view is absent.
 */
package com.dorreno.yxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yxq.R;

public final class DialogWaitingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    /**
     * The view is stored without a check; bind is what ensures it exists.
     */
    public DialogWaitingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageIcon) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the root is added by a
        // direct addView call.
        View root = inflater.inflate(R.layout.dialog_waiting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWaitingBinding bind(@NonNull View rootView) {
        // There is only one lookup, so the error is raised in place rather than through a labeled
        // block, and id can only be image_icon.
        int id = R.id.image_icon;
        ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
        if (imageIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after image_icon is found, so a root that is not a RelativeLayout
        // throws ClassCastException here.
        return new DialogWaitingBinding((RelativeLayout) rootView, imageIcon);
    }
}
