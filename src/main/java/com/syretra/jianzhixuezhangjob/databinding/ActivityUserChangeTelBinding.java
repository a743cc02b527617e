/*
 * Binds one layout's CoordinatorLayout root and eight child views, three of them
 * MaterialEditTexts, to public final fields. Every inflate call routes through bind, and bind is
 * the one place that calls the private constructor, so no instance is built while a required view
 * is absent. Callers reach the children through the fields and the root through getRoot.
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

public final class ActivityUserChangeTelBinding implements ViewBinding {
  /**
   * Held privately and handed out only by getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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
  public final MaterialEditText txtNewTel;

  @NonNull
  public final MaterialEditText txtOldTel;

  /**
   * Only stores what bind found; since the constructor is private, the null checks in bind cannot
   * be skipped.
   */
  private ActivityUserChangeTelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RoundButton btnSend, @NonNull RoundButton btnSubmit,
      @NonNull LinearLayout navBack, @NonNull TextView navTitle, @NonNull MaterialEditText txtCode,
      @NonNull MaterialEditText txtNewTel, @NonNull MaterialEditText txtOldTel) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSend = btnSend;
    this.btnSubmit = btnSubmit;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.txtCode = txtCode;
    this.txtNewTel = txtNewTel;
    this.txtOldTel = txtOldTel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserChangeTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null but attachToParent is false, the parent still shapes the root's layout
   * params, yet the root is returned unattached.
   */
  @NonNull
  public static ActivityUserChangeTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is fixed so that attaching is decided only by the check below, not by the
    // inflater.
    View root = inflater.inflate(R.layout.activity_user_change_tel, parent, false);
    // Requires parent to be non-null whenever this is true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere, as long as it holds every required ID
   * beneath it.
   */
  @NonNull
  public static ActivityUserChangeTelBinding bind(@NonNull View rootView) {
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

      id = R.id.txt_new_tel;
      MaterialEditText txtNewTel = rootView.findViewById(id);
      if (txtNewTel == null) {
        break missingId;
      }

      // Because txt_new_tel is looked up before this one, a layout lacking both reports
      // txt_new_tel.
      id = R.id.txt_old_tel;
      MaterialEditText txtOldTel = rootView.findViewById(id);
      if (txtOldTel == null) {
        break missingId;
      }

      // The cast requires the given root to be a CoordinatorLayout; any other type throws
      // ClassCastException here.
      return new ActivityUserChangeTelBinding((CoordinatorLayout) rootView, appbar, btnSend,
          btnSubmit, navBack, navTitle, txtCode, txtNewTel, txtOldTel);
    }
    // Runs only after a break, so id holds the ID that failed; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
