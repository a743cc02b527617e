/*
 * Inflates or wraps the chat_msg_text view tree and exposes its LinearLayout root, both through
 * getRoot and as lineMain, plus the TextView at txt_text.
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

public final class ChatMsgTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the root view itself, not a child found by ID.
     */
    @NonNull
    public final LinearLayout lineMain;

    @NonNull
    public final TextView txtText;

    private ChatMsgTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lineMain,
            @NonNull TextView txtText) {
        this.rootView = rootView;
        this.lineMain = lineMain;
        this.txtText = txtText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMsgTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned View is the layout root; addView then attaches it when
        // asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_msg_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMsgTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any ID is set, so a root that is not a LinearLayout throws
            // ClassCastException here. id is read only after the break below, which always follows
            // its assignment.
            LinearLayout lineMain = (LinearLayout) rootView;

            id = R.id.txt_text;
            // txt_text is the only lookup, so it is the only ID the error message can name.
            TextView txtText = rootView.findViewById(id);
            if (txtText == null) {
                break missingId;
            }

            return new ChatMsgTextBinding((LinearLayout) rootView, lineMain, txtText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
