/*
 * Wraps the item_coin layout: a LinearLayout root and three TextViews held in final fields. The
 * inflate overloads create the view tree and pass it to bind. bind finds each TextView by id in a
 * fixed order and fails on the first one that is missing, so a returned binding always has all
 * three references set.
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

public final class ItemCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance comes from bind after its null checks.
   */
  private ItemCoinBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDate,
      @NonNull TextView txtMoney, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtMoney = txtMoney;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, when requested, happens on the next line
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemCoinBinding((LinearLayout) rootView, txtDate, txtMoney, txtTitle);
    }
    // Only the first missing id is reported. For example, if txt_money is absent, txt_date was
    // already found, txt_title is never searched, and the message names txt_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
