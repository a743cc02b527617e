/*
 * Provides typed fields for the activity_tousu_add layout: the app bar, the navigation back
 * control and title, a RoundButton, and an EditText. The inflate overloads create the tree and
 * call bind. bind checks that each required child exists, stopping at the first that does not, and
 * then passes all of them to the private constructor. Callers display getRoot and work with the
 * fields, for example reading the EditText's text when the button is pressed.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syretra.jianzhixuezhangjob.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

/**
 * A RoundButton comes from the XUI widget library, so the layout must use that class for
 * btn_submit.
 */
public final class ActivityTousuAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RoundButton btnSubmit;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final EditText txtTel;

  /**
   * Reachable only through bind, which passes references already checked for null.
   */
  private ActivityTousuAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RoundButton btnSubmit,
      @NonNull LinearLayout navBack, @NonNull TextView navTitle, @NonNull EditText txtTel) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.txtTel = txtTel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTousuAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root view's layout_ attributes are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTousuAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only contributes LayoutParams, and the addView
    // below attaches when asked. Asking to attach without a parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tousu_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTousuAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and the first null leaves the block with id set to that
    // view's ID. For example, if btn_submit is absent, only appbar has been found, and the
    // exception names R.id.btn_submit.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RoundButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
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

      id = R.id.txt_tel;
      // If the view found under txt_tel is not an EditText, this assignment throws
      // ClassCastException.
      EditText txtTel = rootView.findViewById(id);
      if (txtTel == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast fails with ClassCastException
      // if the layout root is not a CoordinatorLayout.
      return new ActivityTousuAddBinding((CoordinatorLayout) rootView, appbar, btnSubmit, navBack,
          navTitle, txtTel);
    }
    // The message carries the resolved package:type/entry name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
