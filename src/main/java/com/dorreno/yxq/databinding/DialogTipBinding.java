/*
 * Binds the dialog_tip layout: a RelativeLayout root holding cancel and confirm TextViews, a
 * content text and a title. inflate builds the layout and passes its root to bind. bind checks
 * dialog_cancel, dialog_sure, tv_content and tv_title in that order. It returns a binding when all
 * four are found; otherwise it throws a NullPointerException naming the first id missing.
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

public final class DialogTipBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView dialogCancel;

    @NonNull
    public final TextView dialogSure;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Assigns the views as given; only bind checks that each was found before this runs.
     */
    public DialogTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogCancel,
            @NonNull TextView dialogSure, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dialogCancel = dialogCancel;
        this.dialogSure = dialogSure;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, since the root is attached with a direct
        // addView call.
        View root = inflater.inflate(R.layout.dialog_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A break leaves this block with id set to the lookup that returned null. The return at
        // its end is the only normal exit.
        missingId: {
            id = R.id.dialog_cancel;
            TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancel == null) {
                break missingId;
            }

            id = R.id.dialog_sure;
            TextView dialogSure = ViewBindings.findChildViewById(rootView, id);
            if (dialogSure == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The same tv_title id appears in the permission request dialog, but the lookup is
            // confined to this root, so the two do not interfere.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after every child is found; a root of another type fails here
            // with a ClassCastException.
            return new DialogTipBinding((RelativeLayout) rootView, dialogCancel, dialogSure,
                    tvContent, tvTitle);
        }
        // For example, if tv_content and tv_title are both absent, the search stops at tv_content,
        // so only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
