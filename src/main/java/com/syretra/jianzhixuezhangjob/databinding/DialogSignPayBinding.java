/*
 * Binds the views of the dialog_sign_pay layout, whose root is a LinearLayout, to final fields.
 * inflate builds the tree and hands it to bind. bind looks up five children by ID, stops at the
 * first missing one and throws with its resource name. It then stores the root itself twice: once
 * privately as rootView and once publicly as linearLayout.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class DialogSignPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPayConfirm;

  @NonNull
  public final ImageView imgAlipay;

  @NonNull
  public final ImageView imgWxpay;

  @NonNull
  public final ConstraintLayout lineAlipay;

  @NonNull
  public final ConstraintLayout lineWxpay;

  /**
   * Refers to the same object as rootView and getRoot, not to a separate child.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private DialogSignPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPayConfirm,
      @NonNull ImageView imgAlipay, @NonNull ImageView imgWxpay,
      @NonNull ConstraintLayout lineAlipay, @NonNull ConstraintLayout lineWxpay,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.btnPayConfirm = btnPayConfirm;
    this.imgAlipay = imgAlipay;
    this.imgWxpay = imgWxpay;
    this.lineAlipay = lineAlipay;
    this.lineWxpay = lineWxpay;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the next line, so bind always sees the inflated root.
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sign_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result at any step breaks out with id still set to that step's ID, and the later
    // lookups are skipped. If line_alipay and line_wxpay were both absent, only line_alipay would
    // be reported.
    missingId: {
      id = R.id.btn_pay_confirm;
      Button btnPayConfirm = rootView.findViewById(id);
      if (btnPayConfirm == null) {
        break missingId;
      }

      id = R.id.img_alipay;
      ImageView imgAlipay = rootView.findViewById(id);
      if (imgAlipay == null) {
        break missingId;
      }

      id = R.id.img_wxpay;
      ImageView imgWxpay = rootView.findViewById(id);
      if (imgWxpay == null) {
        break missingId;
      }

      id = R.id.line_alipay;
      ConstraintLayout lineAlipay = rootView.findViewById(id);
      if (lineAlipay == null) {
        break missingId;
      }

      id = R.id.line_wxpay;
      ConstraintLayout lineWxpay = rootView.findViewById(id);
      if (lineWxpay == null) {
        break missingId;
      }

      // This step does no lookup and no null check; the root is cast directly. It cannot break
      // out, but it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new DialogSignPayBinding((LinearLayout) rootView, btnPayConfirm, imgAlipay, imgWxpay,
          lineAlipay, lineWxpay, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
