/*
 * Inflates one layout and binds its CoordinatorLayout root and nine required child views, four of
 * them MaterialEditTexts, to public final fields. Both inflate overloads pass the new root to
 * bind, which alone calls the private constructor, so an instance is returned only when every ID
 * was found under the root. Otherwise bind throws a NullPointerException that names the first ID
 * it could not find.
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
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public final class ActivityUserForgetBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it to satisfy the ViewBinding interface.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This and every following view field is final, set once in the constructor, and never null on
   * an instance, since bind checks each lookup.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RoundButton btnSend;

  @NonNull
  public final RoundButton btnSubmit;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final MaterialEditText txtCode;

  @NonNull
  public final MaterialEditText txtPwd;

  @NonNull
  public final MaterialEditText txtPwd2;

  @NonNull
  public final MaterialEditText txtTel;

  /**
   * Private, so every instance passes through bind's null checks; it stores its arguments without
   * any further checks.
   */
  private ActivityUserForgetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RoundButton btnSend, @NonNull RoundButton btnSubmit,
      @NonNull LinearLayout navBack, @NonNull TextView navTitle, @NonNull MaterialEditText txtCode,
      @NonNull MaterialEditText txtPwd, @NonNull MaterialEditText txtPwd2,
      @NonNull MaterialEditText txtTel) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSend = btnSend;
    this.btnSubmit = btnSubmit;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.txtCode = txtCode;
    this.txtPwd = txtPwd;
    this.txtPwd2 = txtPwd2;
    this.txtTel = txtTel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root carries no parent layout params and is not attached to
   * any container.
   */
  @NonNull
  public static ActivityUserForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still lets the parent supply layout params while
   * leaving the root detached.
   */
  @NonNull
  public static ActivityUserForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the explicit
    // check that follows.
    View root = inflater.inflate(R.layout.activity_user_forget, parent, false);
    // When this is true, parent must be non-null; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the IDs in their written order; if txt_pwd2 and txt_tel are both absent, the exception
   * names txt_pwd2, which is checked first.
   */
  @NonNull
  public static ActivityUserForgetBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first view that was not found in id.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_send;
      RoundButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RoundButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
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

      id = R.id.txt_code;
      MaterialEditText txtCode = rootView.findViewById(id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_pwd;
      MaterialEditText txtPwd = rootView.findViewById(id);
      if (txtPwd == null) {
        break missingId;
      }

      id = R.id.txt_pwd2;
      MaterialEditText txtPwd2 = rootView.findViewById(id);
      if (txtPwd2 == null) {
        break missingId;
      }

      id = R.id.txt_tel;
      MaterialEditText txtTel = rootView.findViewById(id);
      if (txtTel == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the given root is not a CoordinatorLayout.
      return new ActivityUserForgetBinding((CoordinatorLayout) rootView, appbar, btnSend, btnSubmit,
          navBack, navTitle, txtCode, txtPwd, txtPwd2, txtTel);
    }
    // Reached only through a break, so id is the failing ID; getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
