/*
 * Inflates or wraps the captcha_container view tree and keeps final references to its LinearLayout
 * root and seven child views, including the project's TextSeekbar and PictureVertifyView widgets.
 * Callers use inflate for a fresh tree or bind for one that already exists. Both paths end in
 * bind, which checks every child and fails on the first missing ID, so a returned instance never
 * holds a null view.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.widget.captcha.PictureVertifyView;
import com.syretra.jianzhixuezhangjob.widget.captcha.TextSeekbar;

public final class CaptchaContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout accessFailed;

    @NonNull
    public final TextView accessFailedText;

    @NonNull
    public final LinearLayout accessRight;

    @NonNull
    public final TextView accessText;

    @NonNull
    public final ImageView refresh;

    /**
     * Typed as TextSeekbar, so the view at R.id.seekbar must be that class or a subclass, or the
     * assignment from findViewById in bind throws ClassCastException.
     */
    @NonNull
    public final TextSeekbar seekbar;

    /**
     * The same type rule as seekbar applies, here for PictureVertifyView at R.id.vertifyView.
     */
    @NonNull
    public final PictureVertifyView vertifyView;

    private CaptchaContainerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout accessFailed, @NonNull TextView accessFailedText,
            @NonNull LinearLayout accessRight, @NonNull TextView accessText,
            @NonNull ImageView refresh, @NonNull TextSeekbar seekbar,
            @NonNull PictureVertifyView vertifyView) {
        this.rootView = rootView;
        this.accessFailed = accessFailed;
        this.accessFailedText = accessFailedText;
        this.accessRight = accessRight;
        this.accessText = accessText;
        this.refresh = refresh;
        this.seekbar = seekbar;
        this.vertifyView = vertifyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptchaContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater creates no LayoutParams for the root, so the root's
        // layout_ attributes take effect only once it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptchaContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that bind always receives the inflated root itself; with
        // true, LayoutInflater would return the parent instead.
        View root = inflater.inflate(R.layout.captcha_container, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptchaContainerBinding bind(@NonNull View rootView) {
        int id;
        // Example: if accessRight is absent, accessFailed and accessFailedText are found, id is
        // set to R.id.accessRight, and the null check breaks out. The message then names that ID,
        // and the later views are never searched.
        missingId: {
            id = R.id.accessFailed;
            LinearLayout accessFailed = rootView.findViewById(id);
            if (accessFailed == null) {
                break missingId;
            }

            id = R.id.accessFailedText;
            TextView accessFailedText = rootView.findViewById(id);
            if (accessFailedText == null) {
                break missingId;
            }

            id = R.id.accessRight;
            LinearLayout accessRight = rootView.findViewById(id);
            if (accessRight == null) {
                break missingId;
            }

            id = R.id.accessText;
            TextView accessText = rootView.findViewById(id);
            if (accessText == null) {
                break missingId;
            }

            id = R.id.refresh;
            ImageView refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.seekbar;
            TextSeekbar seekbar = rootView.findViewById(id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.vertifyView;
            PictureVertifyView vertifyView = rootView.findViewById(id);
            if (vertifyView == null) {
                break missingId;
            }

            return new CaptchaContainerBinding((LinearLayout) rootView, accessFailed,
                    accessFailedText, accessRight, accessText, refresh, seekbar, vertifyView);
        }
        // getResourceName returns the full package:type/entry name, turning the numeric ID into a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
