/*
 * Binds the dialog_newbag layout, a ConstraintLayout root with two images and two text views. The
 * inflate overloads inflate and then call bind, which finds img_bg, img_close, txt_coin and
 * txt_tip in that order and returns a holder of final fields only when all four exist.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class DialogNewbagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtTip;

  private DialogNewbagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgClose, @NonNull TextView txtCoin, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.txtCoin = txtCoin;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewbagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewbagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never goes through the inflater; the addView below does it and requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_newbag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewbagBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Ids are snake_case resource names while the fields are camelCase, so img_bg is stored as
      // imgBg.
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

      TextView txtCoin = rootView.findViewById(R.id.txt_coin);
      if (txtCoin == null) {
        id = R.id.txt_coin;
        break missingId;
      }

      // Example: with txt_tip missing, the three earlier views are found, id becomes R.id.txt_tip
      // and the message names txt_tip only.
      TextView txtTip = rootView.findViewById(R.id.txt_tip);
      if (txtTip == null) {
        id = R.id.txt_tip;
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException on this
      // cast.
      return new DialogNewbagBinding((ConstraintLayout) rootView, imgBg, imgClose, txtCoin, txtTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
