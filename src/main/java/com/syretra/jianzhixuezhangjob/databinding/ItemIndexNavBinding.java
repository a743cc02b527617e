/*
 * Wraps the item_index_nav layout: a LinearLayout root holding one ImageView and one TextView in
 * final fields. The inflate overloads end in bind, which finds both children by id and either
 * returns a complete binding or throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class ItemIndexNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNav;

  @NonNull
  public final TextView txtNav;

  /**
   * Private; reached only from bind once both children are non-null.
   */
  private ItemIndexNavBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNav,
      @NonNull TextView txtNav) {
    this.rootView = rootView;
    this.imgNav = imgNav;
    this.txtNav = txtNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without adopting the root. The next line attaches the root
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_index_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexNavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_nav;
      ImageView imgNav = rootView.findViewById(id);
      if (imgNav == null) {
        break missingId;
      }

      id = R.id.txt_nav;
      TextView txtNav = rootView.findViewById(id);
      if (txtNav == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemIndexNavBinding((LinearLayout) rootView, imgNav, txtNav);
    }
    // For example, if img_nav is absent, txt_nav is never searched and the message names img_nav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
