/*
 * Inflates or wraps the activity_web view tree and keeps final references to its CoordinatorLayout
 * root and six child views. Both inflate overloads end in bind, which finds each child by ID and
 * builds the object only when all six exist. Otherwise it throws with the name of the first
 * missing one, so an instance never holds a null view.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syretra.jianzhixuezhangjob.R;

public final class ActivityWebBinding implements ViewBinding {
    /**
     * The same object that bind received, cast to CoordinatorLayout; it is exposed only through
     * getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ConstraintLayout headerBarView;

    @NonNull
    public final TextView headerTxt;

    @NonNull
    public final ConstraintLayout iconBack;

    @NonNull
    public final ConstraintLayout iconClose;

    @NonNull
    public final LinearLayout webLayout;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private ActivityWebBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull ConstraintLayout headerBarView, @NonNull TextView headerTxt, @NonNull ConstraintLayout iconBack, @NonNull ConstraintLayout iconClose, @NonNull LinearLayout webLayout) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.headerBarView = headerBarView;
        this.headerTxt = headerTxt;
        this.iconBack = iconBack;
        this.iconClose = iconClose;
        this.webLayout = webLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no LayoutParams from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true, so the parent only supplies
        // LayoutParams and inflate returns the layout root rather than the parent. Attaching is
        // done by addView below, and a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id holding the first
        // missing view. Views are checked in the order appbar, headerBarView, header_txt,
        // icon_back, icon_close, web_layout.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.headerBarView;
            ConstraintLayout headerBarView = rootView.findViewById(id);
            if (headerBarView == null) {
                break missingId;
            }

            id = R.id.header_txt;
            TextView headerTxt = rootView.findViewById(id);
            if (headerTxt == null) {
                break missingId;
            }

            id = R.id.icon_back;
            ConstraintLayout iconBack = rootView.findViewById(id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.icon_close;
            ConstraintLayout iconClose = rootView.findViewById(id);
            if (iconClose == null) {
                break missingId;
            }

            id = R.id.web_layout;
            LinearLayout webLayout = rootView.findViewById(id);
            if (webLayout == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a CoordinatorLayout; any other root type
            // throws ClassCastException here even when every child was found.
            return new ActivityWebBinding((CoordinatorLayout) rootView, appbar, headerBarView, headerTxt,
                    iconBack, iconClose, webLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
