/*
 * Binds item_sign, a ConstraintLayout root with an ImageView and three TextViews at img_bg,
 * txt_money, txt_per and txt_tip. inflate produces the view tree and passes it to bind, which
 * fills a local per id and constructs the binding only once all four are non-null, so every public
 * field of an instance refers to a view found at creation.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class ItemSignBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgBg;

  public final TextView txtMoney;

  public final TextView txtPer;

  public final TextView txtTip;

  private ItemSignBinding(ConstraintLayout rootView, ImageView imgBg, TextView txtMoney,
      TextView txtPer, TextView txtTip) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.txtMoney = txtMoney;
    this.txtPer = txtPer;
    this.txtTip = txtTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is detached and gets no layout params from a parent;
   * the caller must attach getRoot() to display it.
   */
  public static ItemSignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSignBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any one of the four ids missing stops binding; the first one not found is the one reported.
   */
  public static ItemSignBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_per;
      TextView txtPer = rootView.findViewById(id);
      if (txtPer == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      return new ItemSignBinding((ConstraintLayout) rootView, imgBg, txtMoney, txtPer, txtTip);
    }
    // Example: if img_bg is present but txt_money is absent, id holds R.id.txt_money when the
    // block is left, and the message ends with a name of the form package:id/txt_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
