/*
 * Inflates a fixed layout and exposes its CoordinatorLayout root plus eight descendant views as
 * typed final fields. Both inflate overloads end in bind, which is the only caller of the private
 * constructor, so an instance exists only after every required view was found. The caller then
 * uses getRoot as the view to show and reaches the children through the fields.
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

public final class ActivityUserChangePwdBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public view field here, this is final and set once by the constructor; because bind
   * checks each lookup for null, it is never null on a built instance.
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
  public final MaterialEditText txtTel;

  private ActivityUserChangePwdBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RoundButton btnSend, @NonNull RoundButton btnSubmit,
      @NonNull LinearLayout navBack, @NonNull TextView navTitle, @NonNull MaterialEditText txtCode,
      @NonNull MaterialEditText txtPwd, @NonNull MaterialEditText txtTel) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSend = btnSend;
    this.btnSubmit = btnSubmit;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.txtCode = txtCode;
    this.txtPwd = txtPwd;
    this.txtTel = txtTel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityUserChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent, if there is one, only supplies layout
    // params, and adding happens on the next lines.
    View root = inflater.inflate(R.layout.activity_user_change_pwd, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID in a fixed order; if txt_code and txt_tel are both absent, the
   * exception names txt_code because it is checked first.
   */
  @NonNull
  public static ActivityUserChangePwdBinding bind(@NonNull View rootView) {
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

      id = R.id.txt_tel;
      MaterialEditText txtTel = rootView.findViewById(id);
      if (txtTel == null) {
        break missingId;
      }

      // The root passed in must itself be a CoordinatorLayout, or this cast throws
      // ClassCastException even though every child was found.
      return new ActivityUserChangePwdBinding((CoordinatorLayout) rootView, appbar, btnSend,
          btnSubmit, navBack, navTitle, txtCode, txtPwd, txtTel);
    }
    // getResourceName turns the numeric ID into a name of the form package:type/entry, so the
    // message shows the ID's name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
