/*
 * Binds item_msg, whose LinearLayout root holds ten required child views: an avatar, an image, a
 * nested LinearLayout and seven TextViews. Callers inflate through either overload or pass an
 * existing tree to bind, which looks the ten ids up in a fixed order and builds the binding only
 * when all are found.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.syretra.jianzhixuezhangjob.R;

public final class ItemMsgBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as the Material ShapeableImageView, so callers can reach its shape API without casting;
   * the view at img_avatar must be that class or a subclass.
   */
  public final ShapeableImageView imgAvatar;

  public final ImageView imgGuanfang;

  public final LinearLayout itemView;

  public final TextView txtDate;

  public final TextView txtJobTitle;

  public final TextView txtNickname;

  public final TextView txtPrice;

  public final TextView txtReceiveMsg;

  public final TextView txtShopname;

  public final TextView txtUnread;

  /**
   * Private, so instances come only from bind, after each of the ten arguments has been checked
   * non-null.
   */
  private ItemMsgBinding(LinearLayout rootView, ShapeableImageView imgAvatar,
      ImageView imgGuanfang, LinearLayout itemView, TextView txtDate, TextView txtJobTitle,
      TextView txtNickname, TextView txtPrice, TextView txtReceiveMsg, TextView txtShopname,
      TextView txtUnread) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgGuanfang = imgGuanfang;
    this.itemView = itemView;
    this.txtDate = txtDate;
    this.txtJobTitle = txtJobTitle;
    this.txtNickname = txtNickname;
    this.txtPrice = txtPrice;
    this.txtReceiveMsg = txtReceiveMsg;
    this.txtShopname = txtShopname;
    this.txtUnread = txtUnread;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMsgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMsgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMsgBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters only for reporting: if img_avatar and txt_unread are both missing, id still
    // holds R.id.img_avatar at the break, so only img_avatar is named.
    missingId: {
      id = R.id.img_avatar;
      // findViewById is generic, so a view at img_avatar of another class surfaces here as
      // ClassCastException rather than the named NullPointerException.
      ShapeableImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_guanfang;
      ImageView imgGuanfang = rootView.findViewById(id);
      if (imgGuanfang == null) {
        break missingId;
      }

      id = R.id.item_view;
      LinearLayout itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_job_title;
      TextView txtJobTitle = rootView.findViewById(id);
      if (txtJobTitle == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      TextView txtNickname = rootView.findViewById(id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_receive_msg;
      TextView txtReceiveMsg = rootView.findViewById(id);
      if (txtReceiveMsg == null) {
        break missingId;
      }

      id = R.id.txt_shopname;
      TextView txtShopname = rootView.findViewById(id);
      if (txtShopname == null) {
        break missingId;
      }

      id = R.id.txt_unread;
      TextView txtUnread = rootView.findViewById(id);
      if (txtUnread == null) {
        break missingId;
      }

      return new ItemMsgBinding((LinearLayout) rootView, imgAvatar, imgGuanfang, itemView, txtDate,
          txtJobTitle, txtNickname, txtPrice, txtReceiveMsg, txtShopname, txtUnread);
    }
    // Reached only through a break, so id names the lookup that returned null; the text becomes
    // "Missing required view with ID: " plus a name of the form package:id/img_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
