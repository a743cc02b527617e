/*
 * Binds the item_job_tag layout, whose LinearLayout root holds one required TextView with id
 * txt_title. inflate builds the tree and passes it to bind; bind looks the child up, reports it by
 * resource name if absent, and otherwise returns a binding holding both views.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class ItemJobTagBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView txtTitle;

  private ItemJobTagBinding(LinearLayout rootView, TextView txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemJobTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemJobTagBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemJobTagBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if txt_title is absent, the break leaves id equal to R.id.txt_title, so the message
    // ends with a name of the form package:id/txt_title.
    missingId: {
      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemJobTagBinding((LinearLayout) rootView, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
