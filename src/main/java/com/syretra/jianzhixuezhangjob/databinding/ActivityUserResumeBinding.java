/*
 * Wires the activity_user_resume layout to typed view references: inflate creates the tree, bind
 * resolves each required child by id, and the private constructor stores the results. The bound
 * views mix display-only TextView fields, the editable txtName and txtSchool, and LinearLayout
 * rows named line... that hold them. Any id absent from the layout makes bind throw, so an
 * instance always has every field filled.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syretra.jianzhixuezhangjob.R;

public final class ActivityUserResumeBinding implements ViewBinding {
  /**
   * The bound tree's root; bind casts its argument to CoordinatorLayout, so changing the layout's
   * root class also means changing this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnNext;

  /**
   * Despite its name, btn_submit must be a LinearLayout (or subclass) in this layout; a real
   * button there would make the typed lookup in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final LinearLayout lineAddress;

  @NonNull
  public final LinearLayout lineBirthday;

  @NonNull
  public final LinearLayout lineEdu;

  @NonNull
  public final LinearLayout lineSex;

  @NonNull
  public final LinearLayout lineWork;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCounty;

  @NonNull
  public final TextView txtEdu;

  /**
   * EditText rather than TextView, so its text is user-editable; the layout entry txt_name has to
   * stay an EditText for the lookup in bind to succeed.
   */
  @NonNull
  public final EditText txtName;

  @NonNull
  public final TextView txtProvince;

  /**
   * Same requirement as txtName: txt_school must be an EditText in the layout.
   */
  @NonNull
  public final EditText txtSchool;

  @NonNull
  public final TextView txtSex;

  @NonNull
  public final TextView txtTel;

  @NonNull
  public final TextView txtWork;

  /**
   * Private so instances come only from bind, after all twenty child lookups have passed their
   * null checks.
   */
  private ActivityUserResumeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnNext, @NonNull LinearLayout btnSubmit,
      @NonNull LinearLayout lineAddress, @NonNull LinearLayout lineBirthday,
      @NonNull LinearLayout lineEdu, @NonNull LinearLayout lineSex,
      @NonNull LinearLayout lineWork, @NonNull LinearLayout navBack, @NonNull TextView navTitle,
      @NonNull TextView txtBirthday, @NonNull TextView txtCity, @NonNull TextView txtCounty,
      @NonNull TextView txtEdu, @NonNull EditText txtName, @NonNull TextView txtProvince,
      @NonNull EditText txtSchool, @NonNull TextView txtSex, @NonNull TextView txtTel,
      @NonNull TextView txtWork) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnNext = btnNext;
    this.btnSubmit = btnSubmit;
    this.lineAddress = lineAddress;
    this.lineBirthday = lineBirthday;
    this.lineEdu = lineEdu;
    this.lineSex = lineSex;
    this.lineWork = lineWork;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.txtBirthday = txtBirthday;
    this.txtCity = txtCity;
    this.txtCounty = txtCounty;
    this.txtEdu = txtEdu;
    this.txtName = txtName;
    this.txtProvince = txtProvince;
    this.txtSchool = txtSchool;
    this.txtSex = txtSex;
    this.txtTel = txtTel;
    this.txtWork = txtWork;
  }

  /**
   * Returns the view bind was called with, the one whose subtree holds every field below.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root receives no LayoutParams generated from a container.
   */
  @NonNull
  public static ActivityUserResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since parent.addView is then called
   * directly.
   */
  @NonNull
  public static ActivityUserResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated root rather than parent;
    // parent only supplies the root's LayoutParams here.
    View root = inflater.inflate(R.layout.activity_user_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a missing id throws with the root already attached when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view containing the required ids; findViewById searches the root and all its
   * descendants. Checks run in declaration order and stop at the first failure, so with both
   * btn_next and txt_work missing only btn_next is reported.
   */
  @NonNull
  public static ActivityUserResumeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Leaving this block by break is the only path to the throw; success returns from inside it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      LinearLayout btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.line_address;
      LinearLayout lineAddress = rootView.findViewById(id);
      if (lineAddress == null) {
        break missingId;
      }

      id = R.id.line_birthday;
      LinearLayout lineBirthday = rootView.findViewById(id);
      if (lineBirthday == null) {
        break missingId;
      }

      id = R.id.line_edu;
      LinearLayout lineEdu = rootView.findViewById(id);
      if (lineEdu == null) {
        break missingId;
      }

      id = R.id.line_sex;
      LinearLayout lineSex = rootView.findViewById(id);
      if (lineSex == null) {
        break missingId;
      }

      id = R.id.line_work;
      LinearLayout lineWork = rootView.findViewById(id);
      if (lineWork == null) {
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

      id = R.id.txt_birthday;
      TextView txtBirthday = rootView.findViewById(id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = rootView.findViewById(id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_county;
      TextView txtCounty = rootView.findViewById(id);
      if (txtCounty == null) {
        break missingId;
      }

      id = R.id.txt_edu;
      TextView txtEdu = rootView.findViewById(id);
      if (txtEdu == null) {
        break missingId;
      }

      id = R.id.txt_name;
      EditText txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_province;
      TextView txtProvince = rootView.findViewById(id);
      if (txtProvince == null) {
        break missingId;
      }

      id = R.id.txt_school;
      EditText txtSchool = rootView.findViewById(id);
      if (txtSchool == null) {
        break missingId;
      }

      id = R.id.txt_sex;
      TextView txtSex = rootView.findViewById(id);
      if (txtSex == null) {
        break missingId;
      }

      id = R.id.txt_tel;
      TextView txtTel = rootView.findViewById(id);
      if (txtTel == null) {
        break missingId;
      }

      id = R.id.txt_work;
      TextView txtWork = rootView.findViewById(id);
      if (txtWork == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view.
      return new ActivityUserResumeBinding((CoordinatorLayout) rootView, appbar, btnNext, btnSubmit,
          lineAddress, lineBirthday, lineEdu, lineSex, lineWork, navBack, navTitle, txtBirthday,
          txtCity, txtCounty, txtEdu, txtName, txtProvince, txtSchool, txtSex, txtTel, txtWork);
    }
    // Converts the last id tried into its package:type/name string, e.g. one ending in id/txt_tel
    // when txt_tel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text embeds that name so the missing layout entry can be found without a
    // debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
