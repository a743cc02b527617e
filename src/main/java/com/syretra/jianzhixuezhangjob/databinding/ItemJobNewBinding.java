/*
 * Wraps the item_job_new layout in an object whose fields point at its root and three child views,
 * so callers read them without repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind, which finds each child by id, fails with a named error if one is absent, and
 * only then calls the private constructor.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class ItemJobNewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout itemView;

  public final TextView txtTip;

  public final TextView txtTitle;

  private ItemJobNewBinding(LinearLayout rootView, LinearLayout itemView, TextView txtTip,
      TextView txtTitle) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.txtTip = txtTip;
    this.txtTitle = txtTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemJobNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned View is the layout's own root rather than the
   * parent. When attachToParent is true, parent must be non-null, since the root is added to it by
   * hand afterward.
   */
  public static ItemJobNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemJobNewBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_view;
      LinearLayout itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new ItemJobNewBinding((LinearLayout) rootView, itemView, txtTip, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
