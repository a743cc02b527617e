/*
 * Binds the download_confirm_dialog layout to typed fields: a LinearLayout root with an ImageView,
 * two Buttons, a LinearLayout, a FrameLayout and a ProgressBar. inflate builds the tree and hands
 * its root to bind, which resolves these six children by id in a fixed order and throws on the
 * first one absent. The root itself is exposed twice, through getRoot and through
 * downloadConfirmRoot.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class DownloadConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadConfirmClose;

  @NonNull
  public final Button downloadConfirmConfirm;

  @NonNull
  public final LinearLayout downloadConfirmContent;

  @NonNull
  public final FrameLayout downloadConfirmHolder;

  @NonNull
  public final ProgressBar downloadConfirmProgressBar;

  @NonNull
  public final Button downloadConfirmReloadButton;

  /**
   * Not looked up by id. bind assigns the root view itself here, so this field and getRoot always
   * return the same object.
   */
  @NonNull
  public final LinearLayout downloadConfirmRoot;

  private DownloadConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downloadConfirmClose, @NonNull Button downloadConfirmConfirm,
      @NonNull LinearLayout downloadConfirmContent, @NonNull FrameLayout downloadConfirmHolder,
      @NonNull ProgressBar downloadConfirmProgressBar, @NonNull Button downloadConfirmReloadButton,
      @NonNull LinearLayout downloadConfirmRoot) {
    this.rootView = rootView;
    this.downloadConfirmClose = downloadConfirmClose;
    this.downloadConfirmConfirm = downloadConfirmConfirm;
    this.downloadConfirmContent = downloadConfirmContent;
    this.downloadConfirmHolder = downloadConfirmHolder;
    this.downloadConfirmProgressBar = downloadConfirmProgressBar;
    this.downloadConfirmReloadButton = downloadConfirmReloadButton;
    this.downloadConfirmRoot = downloadConfirmRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and no parent layout params are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout root that bind
    // needs. attachToParent is handled by addView instead.
    View root = inflater.inflate(R.layout.download_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id on the failing view.
    // For example, a missing download_confirm_progress_bar is reported after the four earlier
    // views were found.
    missingId: {
      id = R.id.download_confirm_close;
      ImageView downloadConfirmClose = rootView.findViewById(id);
      if (downloadConfirmClose == null) {
        break missingId;
      }

      id = R.id.download_confirm_confirm;
      Button downloadConfirmConfirm = rootView.findViewById(id);
      if (downloadConfirmConfirm == null) {
        break missingId;
      }

      id = R.id.download_confirm_content;
      LinearLayout downloadConfirmContent = rootView.findViewById(id);
      if (downloadConfirmContent == null) {
        break missingId;
      }

      id = R.id.download_confirm_holder;
      FrameLayout downloadConfirmHolder = rootView.findViewById(id);
      if (downloadConfirmHolder == null) {
        break missingId;
      }

      id = R.id.download_confirm_progress_bar;
      ProgressBar downloadConfirmProgressBar = rootView.findViewById(id);
      if (downloadConfirmProgressBar == null) {
        break missingId;
      }

      id = R.id.download_confirm_reload_button;
      Button downloadConfirmReloadButton = rootView.findViewById(id);
      if (downloadConfirmReloadButton == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing. It only has to be a LinearLayout, or this
      // cast throws ClassCastException.
      LinearLayout downloadConfirmRoot = (LinearLayout) rootView;

      return new DownloadConfirmDialogBinding((LinearLayout) rootView, downloadConfirmClose,
          downloadConfirmConfirm, downloadConfirmContent, downloadConfirmHolder,
          downloadConfirmProgressBar, downloadConfirmReloadButton, downloadConfirmRoot);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
