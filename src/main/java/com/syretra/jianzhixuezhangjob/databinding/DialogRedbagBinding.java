/*
 * Binds the dialog_redbag layout to a holder of a ConstraintLayout root and six children: a
 * Button, two images, a nested LinearLayout and two text views. The inflate overloads inflate the
 * layout and pass it to bind, which checks the six ids in a fixed order and returns the holder
 * only when every one is present.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class DialogRedbagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtTip;

  private DialogRedbagBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPositive,
      @NonNull ImageView imgBg, @NonNull ImageView imgClose, @NonNull LinearLayout linearLayout3,
      @NonNull TextView txtCoin, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.linearLayout3 = linearLayout3;
    this.txtCoin = txtCoin;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedbagBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedbagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does when asked, and parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.dialog_redbag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedbagBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup result is cast to Button, so an id bound to a different view class throws
      // ClassCastException here instead of being reported as missing.
      Button btnPositive = rootView.findViewById(R.id.btn_positive);
      if (btnPositive == null) {
        id = R.id.btn_positive;
        break missingId;
      }

      ImageView imgBg = rootView.findViewById(R.id.img_bg);
      if (imgBg == null) {
        id = R.id.img_bg;
        break missingId;
      }

      ImageView imgClose = rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        id = R.id.img_close;
        break missingId;
      }

      LinearLayout linearLayout3 = rootView.findViewById(R.id.linearLayout3);
      if (linearLayout3 == null) {
        id = R.id.linearLayout3;
        break missingId;
      }

      // Example: if txt_coin is absent, the first four views are found, id becomes R.id.txt_coin
      // and txt_tip is never searched.
      TextView txtCoin = rootView.findViewById(R.id.txt_coin);
      if (txtCoin == null) {
        id = R.id.txt_coin;
        break missingId;
      }

      TextView txtTip = rootView.findViewById(R.id.txt_tip);
      if (txtTip == null) {
        id = R.id.txt_tip;
        break missingId;
      }

      // Constructor arguments follow the lookup order; the root cast needs a ConstraintLayout.
      return new DialogRedbagBinding((ConstraintLayout) rootView, btnPositive, imgBg, imgClose,
          linearLayout3, txtCoin, txtTip);
    }
    // getResourceName turns the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
