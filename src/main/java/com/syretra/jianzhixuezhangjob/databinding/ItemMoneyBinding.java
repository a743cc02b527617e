/*
 * Binds item_money, holding date, money and title TextViews under a LinearLayout root. bind checks
 * the three ids in the order txt_date, txt_money, txt_title and stops at the first missing one, so
 * a layout lacking both money and title reports only txt_money. inflate either leaves the root
 * detached or adds it to the given parent before binding.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class ItemMoneyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView txtDate;

  public final TextView txtMoney;

  public final TextView txtTitle;

  private ItemMoneyBinding(LinearLayout rootView, TextView txtDate, TextView txtMoney,
      TextView txtTitle) {
    // Views are stored as passed, with no null check here, because bind constructs an instance
    // only after every lookup returned a view.
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtMoney = txtMoney;
    this.txtTitle = txtTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMoneyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMoneyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false whatever attachToParent says: with true, inflate would return
    // parent, and bind would then search parent's subtree and cast parent to LinearLayout.
    View root = inflater.inflate(R.layout.item_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMoneyBinding bind(View rootView) {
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

      return new ItemMoneyBinding((LinearLayout) rootView, txtDate, txtMoney, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
