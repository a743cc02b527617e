/*
 * Holds typed references to the views of the dialog_resume layout so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * overloads or hands an already inflated tree to bind. Both paths end in bind, which looks up
 * thirteen child views by ID and throws on the first one that is absent. Every field is final and
 * set once in the private constructor, and getRoot exposes the top ConstraintLayout.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class DialogResumeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed as ConstraintLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBirthday;

  /**
   * Its type is a widget from an outside library rather than a platform class; bind finds it by
   * R.id.btn_next like the other fields.
   */
  @NonNull
  public final RoundButton btnNext;

  @NonNull
  public final LinearLayout btnSexMan;

  @NonNull
  public final LinearLayout btnSexWoman;

  @NonNull
  public final LinearLayout btnWorker1;

  @NonNull
  public final LinearLayout btnWorker2;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout lineAddress;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCounty;

  /**
   * Typed as EditText, the only editable field here; the other txt fields are plain TextView.
   */
  @NonNull
  public final EditText txtName;

  @NonNull
  public final TextView txtProvince;

  /**
   * Private, so instances come only from bind, directly or through inflate, and every argument has
   * already been found in the tree.
   */
  private DialogResumeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnBirthday,
      @NonNull RoundButton btnNext, @NonNull LinearLayout btnSexMan,
      @NonNull LinearLayout btnSexWoman, @NonNull LinearLayout btnWorker1,
      @NonNull LinearLayout btnWorker2, @NonNull ImageView imgClose,
      @NonNull LinearLayout lineAddress, @NonNull TextView txtBirthday, @NonNull TextView txtCity,
      @NonNull TextView txtCounty, @NonNull EditText txtName, @NonNull TextView txtProvince) {
    this.rootView = rootView;
    this.btnBirthday = btnBirthday;
    this.btnNext = btnNext;
    this.btnSexMan = btnSexMan;
    this.btnSexWoman = btnSexWoman;
    this.btnWorker1 = btnWorker1;
    this.btnWorker2 = btnWorker2;
    this.imgClose = imgClose;
    this.lineAddress = lineAddress;
    this.txtBirthday = txtBirthday;
    this.txtCity = txtCity;
    this.txtCounty = txtCounty;
    this.txtName = txtName;
    this.txtProvince = txtProvince;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a container and attaches it to
    // nothing; the caller places getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. The
    // false flag keeps the inflater from attaching it, and attaching happens on the next line
    // instead, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_resume, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a search returns null the break
    // leaves id naming that exact view. Lookups run in a fixed order and stop at the first miss:
    // if both txt_city and txt_name were absent, only txt_city would be reported.
    missingId: {
      id = R.id.btn_birthday;
      LinearLayout btnBirthday = rootView.findViewById(id);
      if (btnBirthday == null) {
        break missingId;
      }

      id = R.id.btn_next;
      RoundButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_sex_man;
      LinearLayout btnSexMan = rootView.findViewById(id);
      if (btnSexMan == null) {
        break missingId;
      }

      id = R.id.btn_sex_woman;
      LinearLayout btnSexWoman = rootView.findViewById(id);
      if (btnSexWoman == null) {
        break missingId;
      }

      id = R.id.btn_worker_1;
      LinearLayout btnWorker1 = rootView.findViewById(id);
      if (btnWorker1 == null) {
        break missingId;
      }

      id = R.id.btn_worker_2;
      LinearLayout btnWorker2 = rootView.findViewById(id);
      if (btnWorker2 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.line_address;
      LinearLayout lineAddress = rootView.findViewById(id);
      if (lineAddress == null) {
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

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all thirteen lookups succeed.
      return new DialogResumeBinding((ConstraintLayout) rootView, btnBirthday, btnNext, btnSexMan,
          btnSexWoman, btnWorker1, btnWorker2, imgClose, lineAddress, txtBirthday, txtCity,
          txtCounty, txtName, txtProvince);
    }
    // getResourceName turns the numeric ID into its full name, so a missing btn_next yields a
    // message ending in the package:id/btn_next form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
