/*
 * Inflates or wraps the dialog_ad view tree and keeps final references to its ConstraintLayout
 * root and three children: two ImageViews and a LinearLayout. bind checks each child in turn and
 * throws with the missing view's resource name. An instance therefore exists only when all three
 * were found.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class DialogAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgClose;

    /**
     * Unlike the chat item layouts, this lineMain is a child found by R.id.line_main, not the
     * root.
     */
    @NonNull
    public final LinearLayout lineMain;

    private DialogAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
            @NonNull ImageView imgClose, @NonNull LinearLayout lineMain) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.imgClose = imgClose;
        this.lineMain = lineMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so bind receives the layout root. Attaching, if requested,
        // happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search so that the failure path below can report exactly
        // which lookup failed.
        missingId: {
            id = R.id.img_bg;
            ImageView imgBg = rootView.findViewById(id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.line_main;
            LinearLayout lineMain = rootView.findViewById(id);
            if (lineMain == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new DialogAdBinding((ConstraintLayout) rootView, imgBg, imgClose, lineMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
