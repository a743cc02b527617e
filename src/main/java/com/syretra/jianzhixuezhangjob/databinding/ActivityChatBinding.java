/*
 * Binds the activity_chat layout to typed fields for an app bar, back and more controls, two title
 * texts, contract views, a job row, a status image and a ChatView. Callers reach bind either
 * through the inflate overloads or with a root they inflated themselves, and the result keeps that
 * root for getRoot. bind requires all eleven child views, checks them in the order they are
 * declared here, and throws a NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syretra.jianzhixuezhangjob.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ChatView chatView;

  @NonNull
  public final ImageView imgContract;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout lineContract;

  @NonNull
  public final LinearLayout lineJob;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final LinearLayout navMore;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView navTitle2;

  @NonNull
  public final TextView txtContract;

  private ActivityChatBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ChatView chatView, @NonNull ImageView imgContract, @NonNull ImageView imgStatus,
      @NonNull LinearLayout lineContract, @NonNull LinearLayout lineJob,
      @NonNull LinearLayout navBack, @NonNull LinearLayout navMore, @NonNull TextView navTitle,
      @NonNull TextView navTitle2, @NonNull TextView txtContract) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.chatView = chatView;
    this.imgContract = imgContract;
    this.imgStatus = imgStatus;
    this.lineContract = lineContract;
    this.lineJob = lineJob;
    this.navBack = navBack;
    this.navMore = navMore;
    this.navTitle = navTitle;
    this.navTitle2 = navTitle2;
    this.txtContract = txtContract;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root unattached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters while the explicit addView below
    // does the attaching; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned just before each findViewById, a break exits with id naming the
    // missing view; for instance, if nav_more is absent, the three lookups after it never run and
    // the message names nav_more.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.chat_view;
      ChatView chatView = rootView.findViewById(R.id.chat_view);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.img_contract;
      ImageView imgContract = rootView.findViewById(R.id.img_contract);
      if (imgContract == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(R.id.img_status);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.line_contract;
      LinearLayout lineContract = rootView.findViewById(R.id.line_contract);
      if (lineContract == null) {
        break missingId;
      }

      id = R.id.line_job;
      LinearLayout lineJob = rootView.findViewById(R.id.line_job);
      if (lineJob == null) {
        break missingId;
      }

      id = R.id.nav_back;
      LinearLayout navBack = rootView.findViewById(R.id.nav_back);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_more;
      LinearLayout navMore = rootView.findViewById(R.id.nav_more);
      if (navMore == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = rootView.findViewById(R.id.nav_title);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.nav_title2;
      TextView navTitle2 = rootView.findViewById(R.id.nav_title2);
      if (navTitle2 == null) {
        break missingId;
      }

      id = R.id.txt_contract;
      TextView txtContract = rootView.findViewById(R.id.txt_contract);
      if (txtContract == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException even
      // when all eleven children were found.
      return new ActivityChatBinding((CoordinatorLayout) rootView, appbar, chatView, imgContract,
          imgStatus, lineContract, lineJob, navBack, navMore, navTitle, navTitle2, txtContract);
    }
    // getResourceName turns the integer ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
