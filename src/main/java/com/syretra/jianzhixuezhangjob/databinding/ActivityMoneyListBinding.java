/*
 * Binds R.layout.activity_money_list to typed fields: a CoordinatorLayout root with an app bar, a
 * back control, a title, a SwipeRefreshLayout, a NestedScrollView, a LinearLayout, a RecyclerView
 * and a MinFooter. inflate creates the layout and hands its root to bind. bind finds the eight
 * children by id and throws on the first one it cannot find.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.widget.MinFooter;

public final class ActivityMoneyListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as MinFooter, so the view under load_view must be that type; any other view type there
   * fails with ClassCastException at its lookup in bind.
   */
  @NonNull
  public final MinFooter loadView;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final LinearLayout scrollLineLayout;

  /**
   * Private; bind is its only caller and passes views it has already checked.
   */
  private ActivityMoneyListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MinFooter loadView, @NonNull LinearLayout navBack,
      @NonNull TextView navTitle, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull NestedScrollView scrollLayout,
      @NonNull LinearLayout scrollLineLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.loadView = loadView;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollLayout = scrollLayout;
    this.scrollLineLayout = scrollLineLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoneyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so bind gets the layout's own root. An
    // attachToParent of true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_money_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up appbar, load_view, nav_back, nav_title, recycler_view, refresh_layout, scroll_layout
   * and scroll_line_layout in that order; if several are absent, only the first in this order is
   * named.
   */
  @NonNull
  public static ActivityMoneyListBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.load_view;
      MinFooter loadView = rootView.findViewById(id);
      if (loadView == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.scroll_line_layout;
      LinearLayout scrollLineLayout = rootView.findViewById(id);
      if (scrollLineLayout == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a CoordinatorLayout passes every lookup
      // and then fails with ClassCastException.
      return new ActivityMoneyListBinding((CoordinatorLayout) rootView, appbar, loadView, navBack,
          navTitle, recyclerView, refreshLayout, scrollLayout, scrollLineLayout);
    }
    // id still holds the failed lookup's id, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
