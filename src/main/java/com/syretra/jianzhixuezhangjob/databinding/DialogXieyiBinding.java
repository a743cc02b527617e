/*
 * Binds the dialog_xieyi layout to typed fields. inflate builds the view tree, and bind then looks
 * up two RoundButtons and two TextViews by id and wraps them with the XUILinearLayout root. The
 * first id that is not found stops binding with an exception, so callers get either every view or
 * none.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class DialogXieyiBinding implements ViewBinding {
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final RoundButton btnNegtive;

  @NonNull
  public final RoundButton btnPositive;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private DialogXieyiBinding(@NonNull XUILinearLayout rootView, @NonNull RoundButton btnNegtive,
      @NonNull RoundButton btnPositive, @NonNull TextView txtContent,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNegtive = btnNegtive;
    this.btnPositive = btnPositive;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself. Attaching, if requested,
    // happens afterwards through addView, so bind still receives that root.
    View root = inflater.inflate(R.layout.dialog_xieyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXieyiBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first missing view. For
    // example, if btn_positive is absent, the error names it even though btn_negtive was found.
    missingId: {
      id = R.id.btn_negtive;
      RoundButton btnNegtive = rootView.findViewById(id);
      if (btnNegtive == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      RoundButton btnPositive = rootView.findViewById(id);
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

      return new DialogXieyiBinding((XUILinearLayout) rootView, btnNegtive, btnPositive,
          txtContent, txtTitle);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
