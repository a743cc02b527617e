/*
 * Wraps the activity_gua_detail layout so callers get its nine required child views as typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, and bind can also be
 * called on a tree that was inflated elsewhere. bind finds every required view under the root and
 * either builds the instance or throws, naming the first view it could not find. Once built, the
 * root and the fields never change.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.widget.ScratchView;

public final class ActivityGuaDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout guaLayout;

  @NonNull
  public final ScratchView guaguakaView;

  @NonNull
  public final ScratchView guaguakaView2;

  @NonNull
  public final ImageView imgGua;

  @NonNull
  public final ImageView imgGuaTitle;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView txtGuaCoin;

  private ActivityGuaDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout guaLayout,
      @NonNull ScratchView guaguakaView, @NonNull ScratchView guaguakaView2,
      @NonNull ImageView imgGua, @NonNull ImageView imgGuaTitle, @NonNull LinearLayout navBack,
      @NonNull TextView navTitle, @NonNull TextView txtGuaCoin) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.guaLayout = guaLayout;
    this.guaguakaView = guaguakaView;
    this.guaguakaView2 = guaguakaView2;
    this.imgGua = imgGua;
    this.imgGuaTitle = imgGuaTitle;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.txtGuaCoin = txtGuaCoin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_* attributes
    // against, so those attributes are ignored and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so this call returns
    // the layout's own root, which is then added by hand. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_gua_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuaDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById, so breaking out of this block leaves id
    // holding the first required view that was not found. The checks run in field order, which
    // decides which id is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.guaLayout;
      LinearLayout guaLayout = rootView.findViewById(id);
      if (guaLayout == null) {
        break missingId;
      }

      id = R.id.guaguaka_view;
      ScratchView guaguakaView = rootView.findViewById(id);
      if (guaguakaView == null) {
        break missingId;
      }

      id = R.id.guaguaka_view2;
      ScratchView guaguakaView2 = rootView.findViewById(id);
      if (guaguakaView2 == null) {
        break missingId;
      }

      id = R.id.img_gua;
      ImageView imgGua = rootView.findViewById(id);
      if (imgGua == null) {
        break missingId;
      }

      id = R.id.img_gua_title;
      ImageView imgGuaTitle = rootView.findViewById(id);
      if (imgGuaTitle == null) {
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

      id = R.id.txt_gua_coin;
      TextView txtGuaCoin = rootView.findViewById(id);
      if (txtGuaCoin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a CoordinatorLayout.
      return new ActivityGuaDetailBinding((CoordinatorLayout) rootView, appbar, guaLayout,
          guaguakaView, guaguakaView2, imgGua, imgGuaTitle, navBack, navTitle, txtGuaCoin);
    }
    // Example: if appbar is found but guaLayout is not, id is R.id.guaLayout here and the message
    // ends with its full resource name in the form package:id/guaLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
