/*
 * Binds a layout with a CoordinatorLayout root and four required children: an AppBarLayout, a
 * RoundButton, a LinearLayout and a TextView. The inflate overloads create the root and pass it to
 * bind, which returns an instance only when all four are found and otherwise throws a
 * NullPointerException that names the first absent ID.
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

public final class ActivityUserLogOffBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RoundButton btnOff;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  /**
   * Private, so bind's lookups always come before an instance exists; all it does is store the
   * views.
   */
  private ActivityUserLogOffBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RoundButton btnOff, @NonNull LinearLayout navBack,
      @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnOff = btnOff;
    this.navBack = navBack;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent layout params and is left detached.
   */
  @NonNull
  public static ActivityUserLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; any parent given here only provides layout params.
    View root = inflater.inflate(R.layout.activity_user_log_off, parent, false);
    // If this is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in their written order; with btn_off and nav_title both missing, btn_off is
   * reported.
   */
  @NonNull
  public static ActivityUserLogOffBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first view that was not found in id.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_off;
      RoundButton btnOff = rootView.findViewById(id);
      if (btnOff == null) {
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

      // Throws ClassCastException unless the root is a CoordinatorLayout.
      return new ActivityUserLogOffBinding((CoordinatorLayout) rootView, appbar, btnOff, navBack,
          navTitle);
    }
    // Converts the failing numeric ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
