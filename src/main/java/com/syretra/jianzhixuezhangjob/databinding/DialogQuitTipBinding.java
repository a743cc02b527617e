/*
 * Gives typed access to the dialog_quit_tip layout, a ConstraintLayout root with three ImageViews:
 * btn_open, img_bg and img_close. Both inflate overloads inflate the layout and call bind, which
 * resolves the three in that order and builds the holder only when all are found.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class DialogQuitTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnOpen;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  private DialogQuitTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnOpen,
      @NonNull ImageView imgBg, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true, the addView below attaches it,
    // so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_quit_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitTipBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // btn_open is bound as an ImageView; if the layout gives that id another view class, the
      // implicit cast in this assignment throws ClassCastException.
      ImageView btnOpen = rootView.findViewById(R.id.btn_open);
      if (btnOpen == null) {
        id = R.id.btn_open;
        break missingId;
      }

      ImageView imgBg = rootView.findViewById(R.id.img_bg);
      if (imgBg == null) {
        id = R.id.img_bg;
        break missingId;
      }

      // Example: if only img_close is missing, btnOpen and imgBg are found, then id becomes
      // R.id.img_close and the exception names img_close.
      ImageView imgClose = rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        id = R.id.img_close;
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new DialogQuitTipBinding((ConstraintLayout) rootView, btnOpen, imgBg, imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
