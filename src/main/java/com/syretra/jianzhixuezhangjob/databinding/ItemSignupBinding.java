/*
 * Binds item_signup, a LinearLayout root holding eight required children: a Button, a nested
 * LinearLayout, a RoundButton, another nested LinearLayout and four TextViews. bind looks them up
 * in the order btn_cancel, btn_kefu, btn_tousu, item_view, txt_info, txt_price, txt_status,
 * txt_title, stops at the first id that returns null and names it in a NullPointerException;
 * otherwise it passes all eight views and the root to the private constructor.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class ItemSignupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final LinearLayout btnKefu;

  /**
   * Typed as RoundButton from com.xuexiang.xui, so the view at btn_tousu must be that class or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  public final RoundButton btnTousu;

  public final LinearLayout itemView;

  public final TextView txtInfo;

  public final TextView txtPrice;

  public final TextView txtStatus;

  public final TextView txtTitle;

  private ItemSignupBinding(LinearLayout rootView, Button btnCancel, LinearLayout btnKefu,
      RoundButton btnTousu, LinearLayout itemView, TextView txtInfo, TextView txtPrice,
      TextView txtStatus, TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnKefu = btnKefu;
    this.btnTousu = btnTousu;
    this.itemView = itemView;
    this.txtInfo = txtInfo;
    this.txtPrice = txtPrice;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSignupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only for layout params and the root is added by hand when
   * asked, so bind receives the layout's own LinearLayout root, not parent.
   */
  public static ItemSignupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSignupBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: with the first three buttons present and item_view missing, the break leaves id at
    // R.id.item_view, and the views already found are dropped with no binding built.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_kefu;
      LinearLayout btnKefu = rootView.findViewById(id);
      if (btnKefu == null) {
        break missingId;
      }

      id = R.id.btn_tousu;
      RoundButton btnTousu = rootView.findViewById(id);
      if (btnTousu == null) {
        break missingId;
      }

      id = R.id.item_view;
      LinearLayout itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = rootView.findViewById(id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemSignupBinding((LinearLayout) rootView, btnCancel, btnKefu, btnTousu, itemView,
          txtInfo, txtPrice, txtStatus, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
