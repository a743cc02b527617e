/*
 * Binds item_recommend, whose ConstraintLayout root serves as both the root and the itemView
 * field, alongside a RadiusImageView and a title TextView. bind requires item_img and txt_title,
 * takes itemView straight from the root with no lookup, then builds the binding; a missing id ends
 * in a NullPointerException naming it.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class ItemRecommendBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RadiusImageView itemImg;

  /**
   * Same object as rootView, so getRoot() and itemView are interchangeable references.
   */
  public final ConstraintLayout itemView;

  public final TextView txtTitle;

  private ItemRecommendBinding(ConstraintLayout rootView, RadiusImageView itemImg,
      ConstraintLayout itemView, TextView txtTitle) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemView = itemView;
    this.txtTitle = txtTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRecommendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added through
   * parent.addView after inflation.
   */
  public static ItemRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRecommendBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_img;
      RadiusImageView itemImg = rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      // The root layout itself is the item view.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      // txt_title is checked only after the root cast above succeeds, so a root that is not a
      // ConstraintLayout fails with ClassCastException even if txt_title is absent.
      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemRecommendBinding((ConstraintLayout) rootView, itemImg, itemView, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
