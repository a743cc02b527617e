/*
 * Gives typed access to the views of the activity_user_baoming_list layout, including a TabLayout
 * and a ViewPager beside the app bar, back control and title. The inflate overloads build the tree
 * and call bind, and bind can also wrap an existing tree. bind finds each required child in order,
 * throws on the first it cannot find, and passes the rest to the private constructor. Callers set
 * up the tabs and pager through these fields after displaying getRoot.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syretra.jianzhixuezhangjob.R;

public final class ActivityUserBaomingListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  /**
   * Found by ID only. Nothing here connects it to viewPager, so any linking between them is left
   * to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private ActivityUserBaomingListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout navBack, @NonNull TextView navTitle,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBaomingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root's layout_ attributes are ignored and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBaomingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. The parent only affects LayoutParams, and addView
    // attaches when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_baoming_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBaomingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID before searching, and the first null breaks out with that ID. For
    // example, if view_pager is missing, the first four lookups succeed and the exception names
    // R.id.view_pager.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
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

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Typed as androidx.viewpager.widget.ViewPager, so a ViewPager2 or another class under this
      // ID throws ClassCastException.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five children exist. The root must be a CoordinatorLayout, or the
      // cast throws.
      return new ActivityUserBaomingListBinding((CoordinatorLayout) rootView, appbar, navBack,
          navTitle, tabLayout, viewPager);
    }
    // Turns the failing ID into its full resource name for the message. An ID missing from the
    // resources throws Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
