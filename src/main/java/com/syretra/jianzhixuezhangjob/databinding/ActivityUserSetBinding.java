/*
 * Wires the activity_user_set layout to typed view references: inflate creates the tree, bind
 * resolves fourteen required children by id, and the private constructor stores them. Most entries
 * are LinearLayout rows paired with TextView values (txtCache, txtPush, txtVersion), plus one
 * framework Switch. A layout missing any of these ids makes bind throw, so every public field of a
 * built instance is non-null.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syretra.jianzhixuezhangjob.R;

public final class ActivityUserSetBinding implements ViewBinding {
  /**
   * bind casts the given root to CoordinatorLayout; a layout with another root class fails with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout lineAccount;

  @NonNull
  public final LinearLayout lineCache;

  @NonNull
  public final LinearLayout lineGexing;

  @NonNull
  public final LinearLayout lineHezuo;

  @NonNull
  public final LinearLayout lineLoginOut;

  @NonNull
  public final LinearLayout linePush;

  @NonNull
  public final LinearLayout lineVersion;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  /**
   * The platform android.widget.Switch, so the switch_gexing layout entry must be that class or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchGexing;

  @NonNull
  public final TextView txtCache;

  @NonNull
  public final TextView txtPush;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private so the only instances are the ones bind builds after checking every argument for null.
   */
  private ActivityUserSetBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout lineAccount, @NonNull LinearLayout lineCache,
      @NonNull LinearLayout lineGexing, @NonNull LinearLayout lineHezuo,
      @NonNull LinearLayout lineLoginOut, @NonNull LinearLayout linePush,
      @NonNull LinearLayout lineVersion, @NonNull LinearLayout navBack, @NonNull TextView navTitle,
      @NonNull Switch switchGexing, @NonNull TextView txtCache, @NonNull TextView txtPush,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.lineAccount = lineAccount;
    this.lineCache = lineCache;
    this.lineGexing = lineGexing;
    this.lineHezuo = lineHezuo;
    this.lineLoginOut = lineLoginOut;
    this.linePush = linePush;
    this.lineVersion = lineVersion;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.switchGexing = switchGexing;
    this.txtCache = txtCache;
    this.txtPush = txtPush;
    this.txtVersion = txtVersion;
  }

  /**
   * Returns the view bind received, so the root and all fields belong to the same tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container until it is added to one.
   */
  @NonNull
  public static ActivityUserSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, because parent.addView is called
   * directly.
   */
  @NonNull
  public static ActivityUserSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated root, not parent; parent
    // only provides the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_user_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so on a missing id the root is already attached when the exception
    // leaves this method.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the ids; findViewById includes the root itself. Lookups
   * run in the order below and stop at the first miss, so if line_cache and txt_version are both
   * absent only line_cache is reported.
   */
  @NonNull
  public static ActivityUserSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw; the success path
    // returns inside it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.line_account;
      LinearLayout lineAccount = rootView.findViewById(id);
      if (lineAccount == null) {
        break missingId;
      }

      id = R.id.line_cache;
      LinearLayout lineCache = rootView.findViewById(id);
      if (lineCache == null) {
        break missingId;
      }

      id = R.id.line_gexing;
      LinearLayout lineGexing = rootView.findViewById(id);
      if (lineGexing == null) {
        break missingId;
      }

      id = R.id.line_hezuo;
      LinearLayout lineHezuo = rootView.findViewById(id);
      if (lineHezuo == null) {
        break missingId;
      }

      id = R.id.line_login_out;
      LinearLayout lineLoginOut = rootView.findViewById(id);
      if (lineLoginOut == null) {
        break missingId;
      }

      id = R.id.line_push;
      LinearLayout linePush = rootView.findViewById(id);
      if (linePush == null) {
        break missingId;
      }

      id = R.id.line_version;
      LinearLayout lineVersion = rootView.findViewById(id);
      if (lineVersion == null) {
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

      id = R.id.switch_gexing;
      Switch switchGexing = rootView.findViewById(id);
      if (switchGexing == null) {
        break missingId;
      }

      id = R.id.txt_cache;
      TextView txtCache = rootView.findViewById(id);
      if (txtCache == null) {
        break missingId;
      }

      id = R.id.txt_push;
      TextView txtPush = rootView.findViewById(id);
      if (txtPush == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ActivityUserSetBinding((CoordinatorLayout) rootView, appbar, lineAccount,
          lineCache, lineGexing, lineHezuo, lineLoginOut, linePush, lineVersion, navBack, navTitle,
          switchGexing, txtCache, txtPush, txtVersion);
    }
    // Turns the failing id into its package:type/name string, e.g. one ending in id/switch_gexing
    // if that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes that name so the missing layout entry can be located directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
