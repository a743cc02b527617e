/*
 * Inflates or wraps the dialog_check view tree and keeps its LinearLayout root and the single
 * Captcha view found at R.id.capt_cha.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.widget.captcha.Captcha;

public final class DialogCheckBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as the project's Captcha class, so the view at R.id.capt_cha must be a Captcha or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Captcha captCha;

    private DialogCheckBinding(@NonNull LinearLayout rootView, @NonNull Captcha captCha) {
        this.rootView = rootView;
        this.captCha = captCha;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned View is the dialog_check root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.dialog_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, a failure always reports capt_cha.
            id = R.id.capt_cha;
            Captcha captCha = rootView.findViewById(id);
            if (captCha == null) {
                break missingId;
            }

            return new DialogCheckBinding((LinearLayout) rootView, captCha);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
