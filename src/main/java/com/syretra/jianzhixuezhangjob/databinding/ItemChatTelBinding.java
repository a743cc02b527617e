/*
 * Wraps the item_chat_tel layout, whose root is a RelativeLayout, and exposes twelve child views
 * as final typed fields. Three of these fields are RadiusImageView widgets from the XUI library,
 * and receiveLayout is a ConstraintLayout. Both inflate overloads create the view tree and pass it
 * to bind. bind looks up each child by id in the order the fields are declared and stops at the
 * first id it cannot find. A binding exists only after all twelve lookups succeed, and it never
 * changes after construction.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class ItemChatTelBinding implements ViewBinding {
  /**
   * The root has the same RelativeLayout type that getRoot returns, so callers need no cast to use
   * RelativeLayout-specific parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView contractBtnConfirm;

  @NonNull
  public final LinearLayout contractBtnLayout;

  @NonNull
  public final TextView contractBtnRefuse;

  @NonNull
  public final LinearLayout contractLayout;

  @NonNull
  public final LinearLayout contractStatusLayout;

  @NonNull
  public final TextView contractStatusTxt;

  @NonNull
  public final RadiusImageView leftIcon;

  @NonNull
  public final RadiusImageView radiusImageView;

  /**
   * A ConstraintLayout here, while the field with the same name in ItemChatBinding is a
   * LinearLayout, so code shared between the two item types can rely only on their common View or
   * ViewGroup type.
   */
  @NonNull
  public final ConstraintLayout receiveLayout;

  @NonNull
  public final RadiusImageView rightIcon;

  @NonNull
  public final TextView txtDate;

  /**
   * Private, with all thirteen references checked by bind before it is called.
   */
  private ItemChatTelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLl,
      @NonNull TextView contractBtnConfirm, @NonNull LinearLayout contractBtnLayout,
      @NonNull TextView contractBtnRefuse, @NonNull LinearLayout contractLayout,
      @NonNull LinearLayout contractStatusLayout, @NonNull TextView contractStatusTxt,
      @NonNull RadiusImageView leftIcon, @NonNull RadiusImageView radiusImageView,
      @NonNull ConstraintLayout receiveLayout, @NonNull RadiusImageView rightIcon,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.contractBtnConfirm = contractBtnConfirm;
    this.contractBtnLayout = contractBtnLayout;
    this.contractBtnRefuse = contractBtnRefuse;
    this.contractLayout = contractLayout;
    this.contractStatusLayout = contractStatusLayout;
    this.contractStatusTxt = contractStatusTxt;
    this.leftIcon = leftIcon;
    this.radiusImageView = radiusImageView;
    this.receiveLayout = receiveLayout;
    this.rightIcon = rightIcon;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTelBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it on the next line when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.contract_btn_confirm;
      TextView contractBtnConfirm = rootView.findViewById(id);
      if (contractBtnConfirm == null) {
        break missingId;
      }

      id = R.id.contract_btn_layout;
      LinearLayout contractBtnLayout = rootView.findViewById(id);
      if (contractBtnLayout == null) {
        break missingId;
      }

      id = R.id.contract_btn_refuse;
      TextView contractBtnRefuse = rootView.findViewById(id);
      if (contractBtnRefuse == null) {
        break missingId;
      }

      id = R.id.contract_layout;
      LinearLayout contractLayout = rootView.findViewById(id);
      if (contractLayout == null) {
        break missingId;
      }

      id = R.id.contract_status_layout;
      LinearLayout contractStatusLayout = rootView.findViewById(id);
      if (contractStatusLayout == null) {
        break missingId;
      }

      id = R.id.contract_status_txt;
      TextView contractStatusTxt = rootView.findViewById(id);
      if (contractStatusTxt == null) {
        break missingId;
      }

      // findViewById is generic, so if a view with this id exists but is not a RadiusImageView,
      // the assignment throws ClassCastException instead of taking the missing-view break.
      id = R.id.left_icon;
      RadiusImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.radiusImageView;
      RadiusImageView radiusImageView = rootView.findViewById(id);
      if (radiusImageView == null) {
        break missingId;
      }

      id = R.id.receive_layout;
      ConstraintLayout receiveLayout = rootView.findViewById(id);
      if (receiveLayout == null) {
        break missingId;
      }

      id = R.id.right_icon;
      RadiusImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException if the layout's root
      // element is another type.
      return new ItemChatTelBinding((RelativeLayout) rootView, contentLl, contractBtnConfirm,
          contractBtnLayout, contractBtnRefuse, contractLayout, contractStatusLayout,
          contractStatusTxt, leftIcon, radiusImageView, receiveLayout, rightIcon, txtDate);
    }
    // id still holds the id whose lookup returned null. For example, if contract_status_txt is
    // absent, the six earlier lookups succeed, the five later ones never run, and the message
    // names contract_status_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
