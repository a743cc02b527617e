/*
 * Gives typed access to the views of the activity_sign_success layout. An inflate overload creates
 * the view tree and delegates to bind, and bind can also wrap a tree that is already inflated.
 * bind resolves every required child by ID and passes the results to the private constructor,
 * which stores them in final fields. Callers then use getRoot for the whole screen and the public
 * fields for its individual views.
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

public final class ActivitySignSuccessBinding implements ViewBinding {
  /**
   * The tree's root view, reachable from outside only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout btnContract;

  @NonNull
  public final LinearLayout lineTimedown;

  @NonNull
  public final LinearLayout lineTousu;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final LinearLayout navMore;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView txtContract1;

  @NonNull
  public final TextView txtContract2;

  @NonNull
  public final TextView txtTimedown;

  @NonNull
  public final TextView txtTip;

  /**
   * Only bind calls this, so every stored reference has already been checked for null.
   */
  private ActivitySignSuccessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout btnContract,
      @NonNull LinearLayout lineTimedown, @NonNull LinearLayout lineTousu,
      @NonNull LinearLayout navBack, @NonNull LinearLayout navMore, @NonNull TextView navTitle,
      @NonNull RecyclerView recommendList, @NonNull TextView txtContract1,
      @NonNull TextView txtContract2, @NonNull TextView txtTimedown, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnContract = btnContract;
    this.lineTimedown = lineTimedown;
    this.lineTousu = lineTousu;
    this.navBack = navBack;
    this.navMore = navMore;
    this.navTitle = navTitle;
    this.recommendList = recommendList;
    this.txtContract1 = txtContract1;
    this.txtContract2 = txtContract2;
    this.txtTimedown = txtTimedown;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent, so the root gets no LayoutParams from its XML layout_ attributes and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent, if given, only shapes the root's
    // LayoutParams, and the explicit addView handles attaching. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. Lookups stop at the first miss. For example, if line_tousu is missing,
    // appbar, btn_contract and line_timedown are found, and the exception reports R.id.line_tousu.
    // When an ID appears more than once, only the first view found in the tree is bound.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_contract;
      LinearLayout btnContract = rootView.findViewById(id);
      if (btnContract == null) {
        break missingId;
      }

      id = R.id.line_timedown;
      LinearLayout lineTimedown = rootView.findViewById(id);
      if (lineTimedown == null) {
        break missingId;
      }

      id = R.id.line_tousu;
      LinearLayout lineTousu = rootView.findViewById(id);
      if (lineTousu == null) {
        break missingId;
      }

      id = R.id.nav_back;
      LinearLayout navBack = rootView.findViewById(id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_more;
      LinearLayout navMore = rootView.findViewById(id);
      if (navMore == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = rootView.findViewById(id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.txt_contract1;
      TextView txtContract1 = rootView.findViewById(id);
      if (txtContract1 == null) {
        break missingId;
      }

      id = R.id.txt_contract2;
      TextView txtContract2 = rootView.findViewById(id);
      if (txtContract2 == null) {
        break missingId;
      }

      id = R.id.txt_timedown;
      TextView txtTimedown = rootView.findViewById(id);
      if (txtTimedown == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      // Runs only if all twelve children were found. The root must be a CoordinatorLayout, or the
      // cast throws ClassCastException.
      return new ActivitySignSuccessBinding((CoordinatorLayout) rootView, appbar, btnContract,
          lineTimedown, lineTousu, navBack, navMore, navTitle, recommendList, txtContract1,
          txtContract2, txtTimedown, txtTip);
    }
    // Converts the failing ID into its full resource name for the message. An ID unknown to these
    // resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
