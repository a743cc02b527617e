/*
 * Typed access to the 17 views of activity_login under its RelativeLayout root. Either inflate
 * overload builds the layout and hands the root to bind. bind looks each view up by id in
 * alphabetical id order and throws a NullPointerException naming the first one missing. Otherwise
 * it passes all of them to the private constructor, and getRoot then returns the root as a
 * RelativeLayout.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

/**
 * Views of activity_login: the phone form (code or password line, one of them shown), the
 * agreement check box and the links around it. main_layout sits directly in the RelativeLayout
 * root, because LoginActivity casts its layout params to RelativeLayout.LayoutParams.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, so callers need no cast to use it as one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and non-null once bind returns, so callers need no null
   * checks.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final RoundButton loginBtnSend;

  @NonNull
  public final CheckBox loginCheck;

  @NonNull
  public final LinearLayout loginLineCode;

  @NonNull
  public final LinearLayout loginLinePwd;

  @NonNull
  public final TextView loginPwd;

  @NonNull
  public final TextView loginSms;

  @NonNull
  public final RoundButton loginSubmit;

  @NonNull
  public final MaterialEditText loginTxtCode;

  @NonNull
  public final TextView loginTxtExit;

  @NonNull
  public final TextView loginTxtForget;

  @NonNull
  public final MaterialEditText loginTxtPwd;

  @NonNull
  public final MaterialEditText loginTxtTel;

  @NonNull
  public final TextView loginTxtXieyi;

  @NonNull
  public final TextView loginTxtYinsi;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView txtFeedback;

  /**
   * Private, reached only through bind after every lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnClose,
      @NonNull RoundButton loginBtnSend, @NonNull CheckBox loginCheck,
      @NonNull LinearLayout loginLineCode, @NonNull LinearLayout loginLinePwd,
      @NonNull TextView loginPwd, @NonNull TextView loginSms, @NonNull RoundButton loginSubmit,
      @NonNull MaterialEditText loginTxtCode, @NonNull TextView loginTxtExit,
      @NonNull TextView loginTxtForget, @NonNull MaterialEditText loginTxtPwd,
      @NonNull MaterialEditText loginTxtTel, @NonNull TextView loginTxtXieyi,
      @NonNull TextView loginTxtYinsi, @NonNull LinearLayout mainLayout,
      @NonNull TextView txtFeedback) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.loginBtnSend = loginBtnSend;
    this.loginCheck = loginCheck;
    this.loginLineCode = loginLineCode;
    this.loginLinePwd = loginLinePwd;
    this.loginPwd = loginPwd;
    this.loginSms = loginSms;
    this.loginSubmit = loginSubmit;
    this.loginTxtCode = loginTxtCode;
    this.loginTxtExit = loginTxtExit;
    this.loginTxtForget = loginTxtForget;
    this.loginTxtPwd = loginTxtPwd;
    this.loginTxtTel = loginTxtTel;
    this.loginTxtXieyi = loginTxtXieyi;
    this.loginTxtYinsi = loginTxtYinsi;
    this.mainLayout = mainLayout;
    this.txtFeedback = txtFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind on every call.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, the form used for an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false still gives the root layout params from
    // parent. It is added on the next line only when asked, and a null parent with attachToParent
    // true then fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first of the 17 views that is missing.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The labelled block is left at the first view that is missing; id then still holds its
    // resource id for the message below.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the ids, not layout order, so when several views
      // are missing the message names the first one in this order.
      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.login_btn_send;
      RoundButton loginBtnSend = rootView.findViewById(id);
      if (loginBtnSend == null) {
        break missingId;
      }

      id = R.id.login_check;
      CheckBox loginCheck = rootView.findViewById(id);
      if (loginCheck == null) {
        break missingId;
      }

      id = R.id.login_line_code;
      LinearLayout loginLineCode = rootView.findViewById(id);
      if (loginLineCode == null) {
        break missingId;
      }

      id = R.id.login_line_pwd;
      LinearLayout loginLinePwd = rootView.findViewById(id);
      if (loginLinePwd == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      TextView loginPwd = rootView.findViewById(id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.login_sms;
      TextView loginSms = rootView.findViewById(id);
      if (loginSms == null) {
        break missingId;
      }

      id = R.id.login_submit;
      RoundButton loginSubmit = rootView.findViewById(id);
      if (loginSubmit == null) {
        break missingId;
      }

      id = R.id.login_txt_code;
      // findViewById is generic, so a view with this id but another class fails with
      // ClassCastException at this assignment, not with the missing-view message.
      MaterialEditText loginTxtCode = rootView.findViewById(id);
      if (loginTxtCode == null) {
        break missingId;
      }

      id = R.id.login_txt_exit;
      TextView loginTxtExit = rootView.findViewById(id);
      if (loginTxtExit == null) {
        break missingId;
      }

      id = R.id.login_txt_forget;
      TextView loginTxtForget = rootView.findViewById(id);
      if (loginTxtForget == null) {
        break missingId;
      }

      id = R.id.login_txt_pwd;
      MaterialEditText loginTxtPwd = rootView.findViewById(id);
      if (loginTxtPwd == null) {
        break missingId;
      }

      id = R.id.login_txt_tel;
      MaterialEditText loginTxtTel = rootView.findViewById(id);
      if (loginTxtTel == null) {
        break missingId;
      }

      id = R.id.login_txt_xieyi;
      TextView loginTxtXieyi = rootView.findViewById(id);
      if (loginTxtXieyi == null) {
        break missingId;
      }

      id = R.id.login_txt_yinsi;
      TextView loginTxtYinsi = rootView.findViewById(id);
      if (loginTxtYinsi == null) {
        break missingId;
      }

      // findViewById searches the whole tree, so bind accepts main_layout at any depth. It does
      // not check that the view is a direct child of the root.
      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.txt_feedback;
      TextView txtFeedback = rootView.findViewById(id);
      if (txtFeedback == null) {
        break missingId;
      }

      // The root must be the RelativeLayout of activity_login; any other root fails this cast.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnClose, loginBtnSend, loginCheck,
          loginLineCode, loginLinePwd, loginPwd, loginSms, loginSubmit, loginTxtCode, loginTxtExit,
          loginTxtForget, loginTxtPwd, loginTxtTel, loginTxtXieyi, loginTxtYinsi, mainLayout,
          txtFeedback);
    }
    // For example, com.syretra.jianzhixuezhangjob:id/txt_feedback when txt_feedback is the only
    // view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
