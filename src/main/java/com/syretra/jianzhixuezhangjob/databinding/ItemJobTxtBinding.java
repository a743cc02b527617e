/*
 * Binds item_job_txt, a LinearLayout root with one required TextView, txt_tag, exposed as a public
 * final field. Either inflate overload ends in bind, and the constructor is reached only after
 * that lookup succeeds, so every instance holds a tag view found at creation time.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class ItemJobTxtBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView txtTag;

  private ItemJobTxtBinding(LinearLayout rootView, TextView txtTag) {
    this.rootView = rootView;
    this.txtTag = txtTag;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemJobTxtBinding inflate(LayoutInflater inflater) {
    // With no parent the inflated root is left detached; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ItemJobTxtBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemJobTxtBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txt_tag;
      TextView txtTag = rootView.findViewById(id);
      if (txtTag == null) {
        break missingId;
      }

      // findViewById also checks the root itself, so a root carrying id txt_tag would satisfy the
      // lookup and be both rootView and txtTag.
      return new ItemJobTxtBinding((LinearLayout) rootView, txtTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
