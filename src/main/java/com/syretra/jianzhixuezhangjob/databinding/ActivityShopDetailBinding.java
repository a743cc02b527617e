/*
 * Holds typed references to the views of the activity_shop_detail layout, so callers use fields
 * instead of repeated ID lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each required child by ID and hands them all to the private constructor; it
 * can also be called directly on a tree that is already inflated. Every field is final and set
 * once, so an instance always reflects the single tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.widget.MinFooter;

public final class ActivityShopDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which callers pass to
   * setContentView or add to a container.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MinFooter loadView;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtClrq;

  @NonNull
  public final TextView txtJgdm;

  @NonNull
  public final TextView txtJjzt;

  @NonNull
  public final TextView txtJyfw;

  @NonNull
  public final TextView txtShopName;

  @NonNull
  public final TextView txtXydm;

  @NonNull
  public final TextView txtZcdz;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ActivityShopDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MinFooter loadView, @NonNull LinearLayout navBack, @NonNull TextView navTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtClrq, @NonNull TextView txtJgdm,
      @NonNull TextView txtJjzt, @NonNull TextView txtJyfw, @NonNull TextView txtShopName,
      @NonNull TextView txtXydm, @NonNull TextView txtZcdz, @NonNull View view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.loadView = loadView;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.recyclerView = recyclerView;
    this.txtClrq = txtClrq;
    this.txtJgdm = txtJgdm;
    this.txtJjzt = txtJjzt;
    this.txtJyfw = txtJyfw;
    this.txtShopName = txtShopName;
    this.txtXydm = txtXydm;
    this.txtZcdz = txtZcdz;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes from the XML produce no LayoutParams and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is requested, so the parent only supplies
    // LayoutParams for the root and the addView below does the attaching. A true flag needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block runs the lookups in the listed order, and the first null result breaks out
    // with id still holding that view's ID, so only the first missing view is reported. For
    // example, if txt_jgdm is absent, the six lookups before it succeed, id equals R.id.txt_jgdm
    // at the break, and the exception names that ID. findViewById returns the first match in the
    // tree, so a duplicated ID binds only one of the views.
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

      id = R.id.txt_clrq;
      TextView txtClrq = rootView.findViewById(id);
      if (txtClrq == null) {
        break missingId;
      }

      id = R.id.txt_jgdm;
      TextView txtJgdm = rootView.findViewById(id);
      if (txtJgdm == null) {
        break missingId;
      }

      id = R.id.txt_jjzt;
      TextView txtJjzt = rootView.findViewById(id);
      if (txtJjzt == null) {
        break missingId;
      }

      id = R.id.txt_jyfw;
      TextView txtJyfw = rootView.findViewById(id);
      if (txtJyfw == null) {
        break missingId;
      }

      id = R.id.txt_shop_name;
      TextView txtShopName = rootView.findViewById(id);
      if (txtShopName == null) {
        break missingId;
      }

      id = R.id.txt_xydm;
      TextView txtXydm = rootView.findViewById(id);
      if (txtXydm == null) {
        break missingId;
      }

      id = R.id.txt_zcdz;
      TextView txtZcdz = rootView.findViewById(id);
      if (txtZcdz == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeeded. The cast assumes the root is a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivityShopDetailBinding((CoordinatorLayout) rootView, appbar, loadView, navBack,
          navTitle, recyclerView, txtClrq, txtJgdm, txtJjzt, txtJyfw, txtShopName, txtXydm, txtZcdz,
          view);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable, and it throws Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
