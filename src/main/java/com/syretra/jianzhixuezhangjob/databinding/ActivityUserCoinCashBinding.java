/*
 * Binds a layout with a CoordinatorLayout root and five required children: an AppBarLayout, two
 * LinearLayouts and two TextViews. The inflate overloads produce the root view and pass it to
 * bind, which fails fast with a NullPointerException naming the first absent ID; otherwise it
 * returns an instance whose fields all hold found views.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syretra.jianzhixuezhangjob.R;

public final class ActivityUserCoinCashBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout btnCoinlist;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView txtCoin;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all five
   * lookups succeed.
   */
  private ActivityUserCoinCashBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout btnCoinlist,
      @NonNull LinearLayout navBack, @NonNull TextView navTitle, @NonNull TextView txtCoin) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCoinlist = btnCoinlist;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.txtCoin = txtCoin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityUserCoinCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCoinCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_coin_cash, parent, false);
    // If this is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in the written order, so when btn_coinlist and nav_back are both missing, the
   * message reports btn_coinlist.
   */
  @NonNull
  public static ActivityUserCoinCashBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first view that was not found in id.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_coinlist;
      LinearLayout btnCoinlist = rootView.findViewById(id);
      if (btnCoinlist == null) {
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

      id = R.id.txt_coin;
      TextView txtCoin = rootView.findViewById(id);
      if (txtCoin == null) {
        break missingId;
      }

      // Throws ClassCastException unless the given root is a CoordinatorLayout.
      return new ActivityUserCoinCashBinding((CoordinatorLayout) rootView, appbar, btnCoinlist,
          navBack, navTitle, txtCoin);
    }
    // The numeric id becomes a package:type/entry name, so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
