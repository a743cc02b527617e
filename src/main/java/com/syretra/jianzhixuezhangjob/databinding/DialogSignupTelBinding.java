/*
 * Binds the dialog_signup_tel layout, a ConstraintLayout root holding one LinearLayout and three
 * ImageViews, to final fields. Either inflate overload builds the tree and passes it to bind. bind
 * looks up the four children by ID in order and throws NullPointerException naming the first
 * missing one.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class DialogSignupTelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the view with btn_contract must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout btnContract;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTel;

  private DialogSignupTelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnContract, @NonNull ImageView imgBg, @NonNull ImageView imgClose,
      @NonNull ImageView imgTel) {
    this.rootView = rootView;
    this.btnContract = btnContract;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgTel = imgTel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignupTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignupTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the value passed to bind is the layout root
    // and not the parent. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_signup_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignupTelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With img_bg missing, id is left at R.id.img_bg and the img_close and img_tel lookups are
    // skipped. Control then jumps past the return to the throw.
    missingId: {
      id = R.id.btn_contract;
      LinearLayout btnContract = rootView.findViewById(id);
      if (btnContract == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_tel;
      ImageView imgTel = rootView.findViewById(id);
      if (imgTel == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise ClassCastException is thrown even though all
      // four children were found.
      return new DialogSignupTelBinding((ConstraintLayout) rootView, btnContract, imgBg, imgClose,
          imgTel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
