/*
 * Binds the views of the dialog_sign_tip layout to final fields under a LinearLayout root. These
 * are a Button, three LinearLayout rows, the four txtLimit1/txtLimit2 Name and Value TextViews,
 * and txtSignTip. inflate produces the tree and defers to bind, which looks up nine children by ID
 * in order and throws a NullPointerException naming the first one absent. The root is stored both
 * as the private rootView behind getRoot and as the public linearLayout field, which are the same
 * object.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class DialogSignTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignConfirm;

  @NonNull
  public final LinearLayout lineLimit1;

  @NonNull
  public final LinearLayout lineLimit2;

  @NonNull
  public final LinearLayout lineSignTip;

  /**
   * Same object as rootView; it is not looked up by ID.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtLimit1Name;

  @NonNull
  public final TextView txtLimit1Value;

  @NonNull
  public final TextView txtLimit2Name;

  @NonNull
  public final TextView txtLimit2Value;

  @NonNull
  public final TextView txtSignTip;

  /**
   * Private, so instances come only from bind, and every argument has already been found or cast.
   */
  private DialogSignTipBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignConfirm,
      @NonNull LinearLayout lineLimit1, @NonNull LinearLayout lineLimit2,
      @NonNull LinearLayout lineSignTip, @NonNull LinearLayout linearLayout,
      @NonNull TextView txtLimit1Name, @NonNull TextView txtLimit1Value,
      @NonNull TextView txtLimit2Name, @NonNull TextView txtLimit2Value,
      @NonNull TextView txtSignTip) {
    this.rootView = rootView;
    this.btnSignConfirm = btnSignConfirm;
    this.lineLimit1 = lineLimit1;
    this.lineLimit2 = lineLimit2;
    this.lineSignTip = lineSignTip;
    this.linearLayout = linearLayout;
    this.txtLimit1Name = txtLimit1Name;
    this.txtLimit1Value = txtLimit1Value;
    this.txtLimit2Name = txtLimit2Name;
    this.txtLimit2Value = txtLimit2Value;
    this.txtSignTip = txtSignTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignTipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so root stays the layout's own root. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sign_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so after a break id names the view that failed, and
    // the steps after it never run.
    missingId: {
      id = R.id.btn_sign_confirm;
      Button btnSignConfirm = rootView.findViewById(id);
      if (btnSignConfirm == null) {
        break missingId;
      }

      id = R.id.line_limit1;
      LinearLayout lineLimit1 = rootView.findViewById(id);
      if (lineLimit1 == null) {
        break missingId;
      }

      id = R.id.line_limit2;
      LinearLayout lineLimit2 = rootView.findViewById(id);
      if (lineLimit2 == null) {
        break missingId;
      }

      id = R.id.line_sign_tip;
      LinearLayout lineSignTip = rootView.findViewById(id);
      if (lineSignTip == null) {
        break missingId;
      }

      // This step sits between lookups but does not touch id, so a later miss still reports the
      // right ID. A root that is not a LinearLayout throws ClassCastException here, before
      // txt_limit1_name is searched.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.txt_limit1_name;
      TextView txtLimit1Name = rootView.findViewById(id);
      if (txtLimit1Name == null) {
        break missingId;
      }

      id = R.id.txt_limit1_value;
      TextView txtLimit1Value = rootView.findViewById(id);
      if (txtLimit1Value == null) {
        break missingId;
      }

      id = R.id.txt_limit2_name;
      TextView txtLimit2Name = rootView.findViewById(id);
      if (txtLimit2Name == null) {
        break missingId;
      }

      id = R.id.txt_limit2_value;
      TextView txtLimit2Value = rootView.findViewById(id);
      if (txtLimit2Value == null) {
        break missingId;
      }

      id = R.id.txt_sign_tip;
      TextView txtSignTip = rootView.findViewById(id);
      if (txtSignTip == null) {
        break missingId;
      }

      return new DialogSignTipBinding((LinearLayout) rootView, btnSignConfirm, lineLimit1,
          lineLimit2, lineSignTip, linearLayout, txtLimit1Name, txtLimit1Value, txtLimit2Name,
          txtLimit2Value, txtSignTip);
    }
    // For example, if only txt_limit2_value is absent, seven lookups succeed first. id then holds
    // R.id.txt_limit2_value, and the message ends with its package:id/txt_limit2_value name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
