/*
 * Binds item_notice, exposing a nested LinearLayout and four TextViews beside the root. Each
 * inflate overload ends in bind, which resolves item_view, txt_btn, txt_content, txt_time and
 * txt_title in that order, throws a NullPointerException naming the first absent id, and otherwise
 * passes all six views to the private constructor.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class ItemNoticeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout itemView;

  public final TextView txtBtn;

  public final TextView txtContent;

  public final TextView txtTime;

  public final TextView txtTitle;

  private ItemNoticeBinding(LinearLayout rootView, LinearLayout itemView, TextView txtBtn,
      TextView txtContent, TextView txtTime, TextView txtTitle) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.txtBtn = txtBtn;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater keeps the returned View as the layout root even when a parent
   * is given; the parent still supplies layout params, and the root is added to it only when
   * attachToParent is true.
   */
  public static ItemNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNoticeBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_view;
      LinearLayout itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.txt_btn;
      TextView txtBtn = rootView.findViewById(id);
      if (txtBtn == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The unchecked cast ties this class to a LinearLayout root; changing the layout's root
      // element to another type makes bind throw ClassCastException here after all five lookups
      // succeed.
      return new ItemNoticeBinding((LinearLayout) rootView, itemView, txtBtn, txtContent, txtTime,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
