/*
 * Binds four TextViews of the dialog_sign_success layout (btnNegtive, btnPositive, txtContent and
 * txtTitle) to final fields, with a LinearLayout root returned by getRoot. Both inflate overloads
 * end in bind. bind checks each of the four IDs in turn and throws a NullPointerException naming
 * the first absent one.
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

public final class DialogSignSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with btn_negtive must be a TextView or a subclass, because the result of findViewById
   * is assigned to this type.
   */
  @NonNull
  public final TextView btnNegtive;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private DialogSignSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNegtive,
      @NonNull TextView btnPositive, @NonNull TextView txtContent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNegtive = btnNegtive;
    this.btnPositive = btnPositive;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Attaching, if requested, happens
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if txt_content is missing, btn_negtive and btn_positive are found first. id
    // then holds R.id.txt_content, and the break skips the txt_title lookup.
    missingId: {
      id = R.id.btn_negtive;
      TextView btnNegtive = rootView.findViewById(id);
      if (btnNegtive == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other view type throws ClassCastException here
      // after all four lookups succeed.
      return new DialogSignSuccessBinding((LinearLayout) rootView, btnNegtive, btnPositive,
          txtContent, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
