/*
 * Wires the activity_user_security layout to typed fields: inflate creates the tree, bind resolves
 * the app bar, three line rows and the navigation views by id, and the private constructor stores
 * them. If any one of the six ids is missing from the layout, bind throws, so no field of an
 * instance is ever null.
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

public final class ActivityUserSecurityBinding implements ViewBinding {
  /**
   * bind casts the supplied root to CoordinatorLayout, so a different root class in the layout
   * throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout lineOff;

  @NonNull
  public final LinearLayout linePwd;

  @NonNull
  public final LinearLayout lineTel;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  /**
   * Private so bind, with its null checks, is the sole way to construct an instance.
   */
  private ActivityUserSecurityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout lineOff, @NonNull LinearLayout linePwd,
      @NonNull LinearLayout lineTel, @NonNull LinearLayout navBack, @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.lineOff = lineOff;
    this.linePwd = linePwd;
    this.lineTel = lineTel;
    this.navBack = navBack;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityUserSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root and use parent only for
    // LayoutParams; attaching happens separately.
    View root = inflater.inflate(R.layout.activity_user_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six ids in order and stops at the first that is missing; with line_pwd and
   * nav_title both absent, only line_pwd is reported.
   */
  @NonNull
  public static ActivityUserSecurityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.line_off;
      LinearLayout lineOff = rootView.findViewById(id);
      if (lineOff == null) {
        break missingId;
      }

      id = R.id.line_pwd;
      LinearLayout linePwd = rootView.findViewById(id);
      if (linePwd == null) {
        break missingId;
      }

      id = R.id.line_tel;
      LinearLayout lineTel = rootView.findViewById(id);
      if (lineTel == null) {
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

      // Reached only when all six lookups succeeded.
      return new ActivityUserSecurityBinding((CoordinatorLayout) rootView, appbar, lineOff,
          linePwd, lineTel, navBack, navTitle);
    }
    // Yields the package:type/name form of the failing id, for example one ending in id/line_tel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
