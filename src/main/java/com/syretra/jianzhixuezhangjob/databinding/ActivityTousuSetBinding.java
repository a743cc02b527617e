/*
 * Binds the activity_tousu_set layout, which holds an app bar, two LinearLayout rows, a back
 * control and a title. The inflate overloads create the tree and pass it to bind. bind resolves
 * each child by ID in turn, throws on the first one it cannot find, and otherwise builds an
 * instance whose final fields all point into that tree. Callers show getRoot and attach behavior,
 * such as click listeners, to the fields.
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

public final class ActivityTousuSetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout lineJubao;

  @NonNull
  public final LinearLayout lineLahei;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  /**
   * Private, so every instance comes from bind with all four children found.
   */
  private ActivityTousuSetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout lineJubao,
      @NonNull LinearLayout lineLahei, @NonNull LinearLayout navBack,
      @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.lineJubao = lineJubao;
    this.lineLahei = lineLahei;
    this.navBack = navBack;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTousuSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from its XML and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTousuSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. The parent only supplies LayoutParams,
    // and addView below attaches on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tousu_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTousuSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves it naming the first missing view. For
    // example, if line_lahei is absent, appbar and line_jubao are found, and the exception names
    // R.id.line_lahei. A duplicated ID binds whichever match findViewById returns first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.line_jubao;
      LinearLayout lineJubao = rootView.findViewById(id);
      if (lineJubao == null) {
        break missingId;
      }

      id = R.id.line_lahei;
      LinearLayout lineLahei = rootView.findViewById(id);
      if (lineLahei == null) {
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

      // Only reached after all four lookups succeed. The root cast fails if the layout root is not
      // a CoordinatorLayout.
      return new ActivityTousuSetBinding((CoordinatorLayout) rootView, appbar, lineJubao, lineLahei,
          navBack, navTitle);
    }
    // Resolves the ID to its readable resource name for the message, and throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
