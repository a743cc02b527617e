/*
 * Inflates or wraps the chat_msg_apply view tree and keeps final references to four child views
 * plus the LinearLayout root. The root is stored twice: as rootView and as the public lineMain.
 * bind finds the four children by ID and, if one is missing, throws and names it before any
 * instance exists.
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

/**
 * Immutable after construction: every field is final and assigned once from bind's results.
 */
public final class ChatMsgApplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contractBtnConfirm;

    @NonNull
    public final LinearLayout contractBtnLayout;

    @NonNull
    public final TextView contractBtnRefuse;

    @NonNull
    public final TextView contractStatusTxt;

    /**
     * The same object as rootView, so changing it changes the whole item returned by getRoot.
     */
    @NonNull
    public final LinearLayout lineMain;

    private ChatMsgApplyBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contractBtnConfirm, @NonNull LinearLayout contractBtnLayout,
            @NonNull TextView contractBtnRefuse, @NonNull TextView contractStatusTxt,
            @NonNull LinearLayout lineMain) {
        this.rootView = rootView;
        this.contractBtnConfirm = contractBtnConfirm;
        this.contractBtnLayout = contractBtnLayout;
        this.contractBtnRefuse = contractBtnRefuse;
        this.contractStatusTxt = contractStatusTxt;
        this.lineMain = lineMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMsgApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMsgApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned View the layout root rather than the parent, and
        // bind's cast depends on that.
        View root = inflater.inflate(R.layout.chat_msg_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMsgApplyBinding bind(@NonNull View rootView) {
        int id;
        // The search order decides which ID is reported when several are missing:
        // contract_btn_confirm first, contract_status_txt last.
        missingId: {
            id = R.id.contract_btn_confirm;
            TextView contractBtnConfirm = rootView.findViewById(id);
            if (contractBtnConfirm == null) {
                break missingId;
            }

            id = R.id.contract_btn_layout;
            LinearLayout contractBtnLayout = rootView.findViewById(id);
            if (contractBtnLayout == null) {
                break missingId;
            }

            id = R.id.contract_btn_refuse;
            TextView contractBtnRefuse = rootView.findViewById(id);
            if (contractBtnRefuse == null) {
                break missingId;
            }

            id = R.id.contract_status_txt;
            TextView contractStatusTxt = rootView.findViewById(id);
            if (contractStatusTxt == null) {
                break missingId;
            }

            // There is no lookup for lineMain because the root itself is used. id is therefore not
            // reassigned, and the cast throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout lineMain = (LinearLayout) rootView;

            return new ChatMsgApplyBinding((LinearLayout) rootView, contractBtnConfirm,
                    contractBtnLayout, contractBtnRefuse, contractStatusTxt, lineMain);
        }
        // Reached only through a break, where id always holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
