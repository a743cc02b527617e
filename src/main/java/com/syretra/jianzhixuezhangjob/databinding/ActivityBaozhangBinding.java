/*
 * Binds the activity_baozhang layout to typed fields for its app bar, back control and title text.
 * Callers either use an inflate overload, which always ends in bind, or pass an already inflated
 * root straight to bind. bind resolves each required child by ID and throws a NullPointerException
 * naming the first ID it cannot find.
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

public final class ActivityBaozhangBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  private ActivityBaozhangBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout navBack, @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.navBack = navBack;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaozhangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaozhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false here, so parent only supplies layout parameters and the explicit
    // addView below does any attaching; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_baozhang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaozhangBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found; for
    // example, with appbar and nav_back present but nav_title absent, the message names nav_title.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.nav_back;
      LinearLayout navBack = rootView.findViewById(R.id.nav_back);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = rootView.findViewById(R.id.nav_title);
      if (navTitle == null) {
        break missingId;
      }

      return new ActivityBaozhangBinding((CoordinatorLayout) rootView, appbar, navBack, navTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
