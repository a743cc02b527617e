/*
 * Inflates or wraps the chat_msg_weixin view tree and keeps references to its LinearLayout root,
 * which is exposed again as lineMain, and to three children found by ID. bind builds the instance
 * only after all three lookups succeed. If one fails, its ID is named in a NullPointerException.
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

public final class ChatMsgWeixinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by R.id.contract_btn_confirm, the same ID ChatMsgApplyBinding uses, but looked up in
     * this layout's own tree.
     */
    @NonNull
    public final TextView contractBtnConfirm;

    @NonNull
    public final LinearLayout contractBtnLayout;

    /**
     * The same object as rootView, not a separate child.
     */
    @NonNull
    public final LinearLayout lineMain;

    @NonNull
    public final TextView txtText;

    private ChatMsgWeixinBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contractBtnConfirm, @NonNull LinearLayout contractBtnLayout,
            @NonNull LinearLayout lineMain, @NonNull TextView txtText) {
        this.rootView = rootView;
        this.contractBtnConfirm = contractBtnConfirm;
        this.contractBtnLayout = contractBtnLayout;
        this.lineMain = lineMain;
        this.txtText = txtText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMsgWeixinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMsgWeixinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root, not the parent.
        View root = inflater.inflate(R.layout.chat_msg_weixin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMsgWeixinBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is contract_btn_confirm, contract_btn_layout, then txt_text; the first null
        // stops the search and leaves its ID in id.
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

            // Taken from the root between lookups, so a wrong root type throws ClassCastException
            // before txt_text is even searched.
            LinearLayout lineMain = (LinearLayout) rootView;

            id = R.id.txt_text;
            TextView txtText = rootView.findViewById(id);
            if (txtText == null) {
                break missingId;
            }

            return new ChatMsgWeixinBinding((LinearLayout) rootView, contractBtnConfirm,
                    contractBtnLayout, lineMain, txtText);
        }
        // For example, a layout lacking only txt_text passes the first two checks and reports
        // txt_text here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
