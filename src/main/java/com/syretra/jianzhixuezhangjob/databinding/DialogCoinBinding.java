/*
 * Inflates or wraps the dialog_coin view tree and keeps final references to its LinearLayout root
 * and eleven child views: four ImageViews, four TextViews, two LinearLayouts and a FrameLayout.
 * Both inflate overloads end in bind, which looks up all eleven children in a fixed order and
 * constructs the object only when none is null. A missing child stops the search and raises a
 * NullPointerException that names its resource, so callers never see a partly filled instance.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class DialogCoinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    /**
     * This is a LinearLayout, not a TextView, even though it sits at R.id.btn_positive.
     * DialogInfoBinding maps the same ID to a TextView, so code that shares this ID across layouts
     * must not assume one type.
     */
    @NonNull
    public final LinearLayout btnPositive;

    @NonNull
    public final TextView closeTime;

    @NonNull
    public final FrameLayout expressContainer;

    @NonNull
    public final ImageView imgCoin;

    @NonNull
    public final ImageView imgPlay;

    @NonNull
    public final ImageView imgRotate;

    @NonNull
    public final LinearLayout mainBox;

    @NonNull
    public final TextView txtCoin;

    @NonNull
    public final TextView txtPositive;

    @NonNull
    public final TextView txtTip;

    /**
     * Arguments follow field declaration order, and bind passes them in the same order.
     */
    private DialogCoinBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
            @NonNull LinearLayout btnPositive, @NonNull TextView closeTime,
            @NonNull FrameLayout expressContainer, @NonNull ImageView imgCoin,
            @NonNull ImageView imgPlay, @NonNull ImageView imgRotate,
            @NonNull LinearLayout mainBox, @NonNull TextView txtCoin,
            @NonNull TextView txtPositive, @NonNull TextView txtTip) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnPositive = btnPositive;
        this.closeTime = closeTime;
        this.expressContainer = expressContainer;
        this.imgCoin = imgCoin;
        this.imgPlay = imgPlay;
        this.imgRotate = imgRotate;
        this.mainBox = mainBox;
        this.txtCoin = txtCoin;
        this.txtPositive = txtPositive;
        this.txtTip = txtTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation makes inflate return the layout root, which bind casts to
        // LinearLayout; a root of any other type throws ClassCastException in bind.
        View root = inflater.inflate(R.layout.dialog_coin, parent, false);
        if (attachToParent) {
            // A null parent here throws NullPointerException, so attachToParent true requires a
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCoinBinding bind(@NonNull View rootView) {
        int id;
        // Worked case: if R.id.close_time is absent, btn_close and btn_positive are found, id
        // becomes R.id.close_time, and its null result breaks out. The eight lookups after it
        // never run, and the message names close_time.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            LinearLayout btnPositive = rootView.findViewById(id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.close_time;
            TextView closeTime = rootView.findViewById(id);
            if (closeTime == null) {
                break missingId;
            }

            id = R.id.express_container;
            FrameLayout expressContainer = rootView.findViewById(id);
            if (expressContainer == null) {
                break missingId;
            }

            id = R.id.img_coin;
            ImageView imgCoin = rootView.findViewById(id);
            if (imgCoin == null) {
                break missingId;
            }

            id = R.id.img_play;
            ImageView imgPlay = rootView.findViewById(id);
            if (imgPlay == null) {
                break missingId;
            }

            // This ID and R.id.mainBox use camel case unlike the rest, so they must be referenced
            // by exactly these names.
            id = R.id.imgRotate;
            ImageView imgRotate = rootView.findViewById(id);
            if (imgRotate == null) {
                break missingId;
            }

            id = R.id.mainBox;
            LinearLayout mainBox = rootView.findViewById(id);
            if (mainBox == null) {
                break missingId;
            }

            id = R.id.txt_coin;
            TextView txtCoin = rootView.findViewById(id);
            if (txtCoin == null) {
                break missingId;
            }

            id = R.id.txt_positive;
            TextView txtPositive = rootView.findViewById(id);
            if (txtPositive == null) {
                break missingId;
            }

            id = R.id.txt_tip;
            TextView txtTip = rootView.findViewById(id);
            if (txtTip == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null, which is what lets every
            // field carry @NonNull.
            return new DialogCoinBinding((LinearLayout) rootView, btnClose, btnPositive, closeTime,
                    expressContainer, imgCoin, imgPlay, imgRotate, mainBox, txtCoin, txtPositive,
                    txtTip);
        }
        // getResourceName yields the package:type/entry form of the ID left by the last assignment
        // before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
