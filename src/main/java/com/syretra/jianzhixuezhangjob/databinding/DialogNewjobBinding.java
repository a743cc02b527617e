/*
 * Holds typed references into the dialog_newjob layout, a ConstraintLayout root with two images, a
 * RecyclerView and two text views. Each inflate overload inflates the layout and passes it to
 * bind, which resolves the five children in field order and fails on the first absent one. bind
 * only finds recommend_list and sets no adapter or layout manager, so callers configure the list
 * after binding.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class DialogNewjobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final TextView txtTitle;

  private DialogNewjobBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgClose, @NonNull RecyclerView recommendList,
      @NonNull TextView txtRemark, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.recommendList = recommendList;
    this.txtRemark = txtRemark;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewjobBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewjobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, so when attachToParent is true the following addView
    // attaches the root, and a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_newjob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewjobBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ImageView imgBg = rootView.findViewById(R.id.img_bg);
      if (imgBg == null) {
        id = R.id.img_bg;
        break missingId;
      }

      ImageView imgClose = rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        id = R.id.img_close;
        break missingId;
      }

      // Example: if img_bg and img_close exist but recommend_list does not, id becomes
      // R.id.recommend_list, and txt_remark and txt_title are never looked up.
      RecyclerView recommendList = rootView.findViewById(R.id.recommend_list);
      if (recommendList == null) {
        id = R.id.recommend_list;
        break missingId;
      }

      TextView txtRemark = rootView.findViewById(R.id.txt_remark);
      if (txtRemark == null) {
        id = R.id.txt_remark;
        break missingId;
      }

      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        id = R.id.txt_title;
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the root cast needs a
      // ConstraintLayout.
      return new DialogNewjobBinding((ConstraintLayout) rootView, imgBg, imgClose, recommendList,
          txtRemark, txtTitle);
    }
    // The resource name, ending in id/recommend_list in the example above, is appended to a fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
