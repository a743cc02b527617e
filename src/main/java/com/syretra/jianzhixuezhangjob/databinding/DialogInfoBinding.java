/*
 * Inflates or wraps the dialog_info view tree and keeps final references to its LinearLayout root
 * and to four TextViews at btn_negtive, btn_positive, txt_content and txt_title. bind finds each
 * in that order and throws for the first one missing, so a constructed instance always has all
 * four.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class DialogInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnNegtive;

    /**
     * A TextView here, while DialogCoinBinding binds the same R.id.btn_positive as a LinearLayout;
     * each binding casts to its own layout's type.
     */
    @NonNull
    public final TextView btnPositive;

    @NonNull
    public final TextView txtContent;

    @NonNull
    public final TextView txtTitle;

    /**
     * Reachable only from bind, after every argument has passed its null check.
     */
    private DialogInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNegtive,
            @NonNull TextView btnPositive, @NonNull TextView txtContent,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnNegtive = btnNegtive;
        this.btnPositive = btnPositive;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the dialog_info root itself rather than the
        // parent.
        View root = inflater.inflate(R.layout.dialog_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInfoBinding bind(@NonNull View rootView) {
        int id;
        // Example: a layout missing both txt_content and txt_title passes two checks, sets id to
        // R.id.txt_content and breaks. Only txt_content is reported.
        missingId: {
            id = R.id.btn_negtive;
            TextView btnNegtive = rootView.findViewById(id);
            if (btnNegtive == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            TextView btnPositive = rootView.findViewById(id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.txt_content;
            TextView txtContent = rootView.findViewById(id);
            if (txtContent == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root cast needs dialog_info's top view to be a LinearLayout.
            return new DialogInfoBinding((LinearLayout) rootView, btnNegtive, btnPositive,
                    txtContent, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
