/*
 * Gives typed, final access to the root CoordinatorLayout and thirteen required child views of the
 * activity_gua_list layout. Both inflate overloads lead into bind, so one method decides whether
 * the view tree is complete. bind looks up each view by id and either returns a fully populated
 * instance or throws, naming the first id it could not find. A caller that already holds an
 * inflated tree of this layout can call bind directly on its root.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.widget.MinFooter;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class ActivityGuaListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the same View object that was passed to
   * bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RoundButton btnCash;

  @NonNull
  public final TextView btnCashlist;

  @NonNull
  public final ImageView imgBg;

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

  @NonNull
  public final LinearLayout topMain;

  @NonNull
  public final TextView txtCoin;

  private ActivityGuaListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RoundButton btnCash, @NonNull TextView btnCashlist,
      @NonNull ImageView imgBg, @NonNull MinFooter loadView, @NonNull LinearLayout navBack,
      @NonNull TextView navTitle, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull NestedScrollView scrollLayout,
      @NonNull LinearLayout scrollLineLayout, @NonNull LinearLayout topMain,
      @NonNull TextView txtCoin) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCash = btnCash;
    this.btnCashlist = btnCashlist;
    this.imgBg = imgBg;
    this.loadView = loadView;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollLayout = scrollLayout;
    this.scrollLineLayout = scrollLineLayout;
    this.topMain = topMain;
    this.txtCoin = txtCoin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuaListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied and the returned tree is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns this layout's root rather than the parent.
    // Attaching happens in the next step, and only when requested, in which case parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_gua_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuaListBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched for. A break therefore leaves id on
    // the first missing view, and the lookups after it are skipped. The lookups run in field
    // order, from appbar to txtCoin.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_cash;
      RoundButton btnCash = rootView.findViewById(id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btn_cashlist;
      TextView btnCashlist = rootView.findViewById(id);
      if (btnCashlist == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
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

      id = R.id.topMain;
      LinearLayout topMain = rootView.findViewById(id);
      if (topMain == null) {
        break missingId;
      }

      id = R.id.txt_coin;
      TextView txtCoin = rootView.findViewById(id);
      if (txtCoin == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityGuaListBinding((CoordinatorLayout) rootView, appbar, btnCash, btnCashlist,
          imgBg, loadView, navBack, navTitle, recyclerView, refreshLayout, scrollLayout,
          scrollLineLayout, topMain, txtCoin);
    }
    // Example: if the first eleven lookups succeed but topMain is missing, id equals R.id.topMain,
    // txtCoin is never searched for, and the message ends with the package:id/topMain resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
