/*
 * Wires the activity_user_money_cash layout to typed view references. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up each required child by id in a fixed
 * order and, only when every lookup succeeds, hands them to the private constructor. The resulting
 * object keeps the root CoordinatorLayout plus one final field per child, so callers reach views
 * through fields instead of repeated findViewById calls. A layout lacking any expected id makes
 * bind throw instead of returning a half-filled object, so no public field needs a null check.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syretra.jianzhixuezhangjob.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class ActivityUserMoneyCashBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind casts the view it is given to
   * CoordinatorLayout, so a layout whose root is another class fails with ClassCastException
   * before any field is set.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btnCashlist;

  @NonNull
  public final TextView btnMoneylist;

  /**
   * Typed as the XUI RoundButton, so the btn_submit entry in the layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundButton btnSubmit;

  /**
   * The six cashItem containers are separate fields, not a collection; code that handles them as a
   * group must list all six itself.
   */
  @NonNull
  public final ConstraintLayout cashItem1;

  @NonNull
  public final ConstraintLayout cashItem2;

  @NonNull
  public final ConstraintLayout cashItem3;

  @NonNull
  public final ConstraintLayout cashItem4;

  @NonNull
  public final ConstraintLayout cashItem5;

  @NonNull
  public final ConstraintLayout cashItem6;

  @NonNull
  public final ImageView imgAlipay;

  @NonNull
  public final ImageView imgWxpay;

  @NonNull
  public final ConstraintLayout lineAlipay;

  @NonNull
  public final LinearLayout lineList1;

  @NonNull
  public final LinearLayout lineList2;

  @NonNull
  public final ConstraintLayout lineWxpay;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView txtMoney;

  /**
   * Private so bind is the only way to create an instance, which guarantees each argument has
   * already passed its null check.
   */
  private ActivityUserMoneyCashBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView btnCashlist, @NonNull TextView btnMoneylist,
      @NonNull RoundButton btnSubmit, @NonNull ConstraintLayout cashItem1,
      @NonNull ConstraintLayout cashItem2, @NonNull ConstraintLayout cashItem3,
      @NonNull ConstraintLayout cashItem4, @NonNull ConstraintLayout cashItem5,
      @NonNull ConstraintLayout cashItem6, @NonNull ImageView imgAlipay,
      @NonNull ImageView imgWxpay, @NonNull ConstraintLayout lineAlipay,
      @NonNull LinearLayout lineList1, @NonNull LinearLayout lineList2,
      @NonNull ConstraintLayout lineWxpay, @NonNull LinearLayout navBack,
      @NonNull TextView navTitle, @NonNull TextView txtMoney) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCashlist = btnCashlist;
    this.btnMoneylist = btnMoneylist;
    this.btnSubmit = btnSubmit;
    this.cashItem1 = cashItem1;
    this.cashItem2 = cashItem2;
    this.cashItem3 = cashItem3;
    this.cashItem4 = cashItem4;
    this.cashItem5 = cashItem5;
    this.cashItem6 = cashItem6;
    this.imgAlipay = imgAlipay;
    this.imgWxpay = imgWxpay;
    this.lineAlipay = lineAlipay;
    this.lineList1 = lineList1;
    this.lineList2 = lineList2;
    this.lineWxpay = lineWxpay;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.txtMoney = txtMoney;
  }

  /**
   * Returns the exact view that was passed to bind, so the root and every field stay in the same
   * tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static ActivityUserMoneyCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, otherwise parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityUserMoneyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only to create the root's LayoutParams and
    // returns the inflated root itself rather than parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_user_money_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if an id is missing the root is already in parent
    // when the exception propagates.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only one from inflate; findViewById
   * also checks the root itself. Lookups stop at the first missing id, so if both btn_cashlist and
   * txt_money are absent only btn_cashlist is reported.
   */
  @NonNull
  public static ActivityUserMoneyCashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; the success
    // path returns from inside it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_cashlist;
      TextView btnCashlist = rootView.findViewById(id);
      if (btnCashlist == null) {
        break missingId;
      }

      id = R.id.btn_moneylist;
      TextView btnMoneylist = rootView.findViewById(id);
      if (btnMoneylist == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RoundButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cashItem1;
      ConstraintLayout cashItem1 = rootView.findViewById(id);
      if (cashItem1 == null) {
        break missingId;
      }

      id = R.id.cashItem2;
      ConstraintLayout cashItem2 = rootView.findViewById(id);
      if (cashItem2 == null) {
        break missingId;
      }

      id = R.id.cashItem3;
      ConstraintLayout cashItem3 = rootView.findViewById(id);
      if (cashItem3 == null) {
        break missingId;
      }

      id = R.id.cashItem4;
      ConstraintLayout cashItem4 = rootView.findViewById(id);
      if (cashItem4 == null) {
        break missingId;
      }

      id = R.id.cashItem5;
      ConstraintLayout cashItem5 = rootView.findViewById(id);
      if (cashItem5 == null) {
        break missingId;
      }

      id = R.id.cashItem6;
      ConstraintLayout cashItem6 = rootView.findViewById(id);
      if (cashItem6 == null) {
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

      id = R.id.lineList1;
      LinearLayout lineList1 = rootView.findViewById(id);
      if (lineList1 == null) {
        break missingId;
      }

      id = R.id.lineList2;
      LinearLayout lineList2 = rootView.findViewById(id);
      if (lineList2 == null) {
        break missingId;
      }

      id = R.id.line_wxpay;
      ConstraintLayout lineWxpay = rootView.findViewById(id);
      if (lineWxpay == null) {
        break missingId;
      }

      id = R.id.nav_back;
      LinearLayout navBack = rootView.findViewById(id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned a view.
      return new ActivityUserMoneyCashBinding((CoordinatorLayout) rootView, appbar, btnCashlist,
          btnMoneylist, btnSubmit, cashItem1, cashItem2, cashItem3, cashItem4, cashItem5, cashItem6,
          imgAlipay, imgWxpay, lineAlipay, lineList1, lineList2, lineWxpay, navBack, navTitle,
          txtMoney);
    }
    // getResourceName gives the full package:type/name form, so a missing nav_title yields a name
    // ending in id/nav_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that resource name, pointing directly at the layout entry that has to be
    // restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
