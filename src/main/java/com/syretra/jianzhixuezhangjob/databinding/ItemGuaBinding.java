/*
 * Wraps the item_gua layout, whose ConstraintLayout root is exposed both through getRoot and as
 * the itemView field. It also exposes a FrameLayout, an ImageView and two TextViews. bind performs
 * four id lookups; itemView needs no lookup because it is taken directly from the root. Both
 * inflate overloads end in bind, and a returned binding has every field set.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class ItemGuaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bgMask;

  @NonNull
  public final ImageView imgBg;

  /**
   * Refers to the same object as rootView, so listeners, padding or layout params set through
   * either field apply to the same view.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView txtCan;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind passes the root twice, once as rootView and once as itemView.
   */
  private ItemGuaBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bgMask,
      @NonNull ImageView imgBg, @NonNull ConstraintLayout itemView, @NonNull TextView txtCan,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bgMask = bgMask;
    this.imgBg = imgBg;
    this.itemView = itemView;
    this.txtCan = txtCan;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The root is added on the next line when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg_mask;
      FrameLayout bgMask = rootView.findViewById(id);
      if (bgMask == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      // The item view is the root layout itself.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      // The itemView step above leaves id unchanged and cannot take the break. However, its cast
      // throws ClassCastException before txt_can is searched if the root is not a
      // ConstraintLayout.
      id = R.id.txt_can;
      TextView txtCan = rootView.findViewById(id);
      if (txtCan == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Repeats the cast already made for itemView, so it cannot fail at this point.
      return new ItemGuaBinding((ConstraintLayout) rootView, bgMask, imgBg, itemView, txtCan,
          txtTitle);
    }
    // id names the first view that was not found. For example, if img_bg is absent, bg_mask was
    // found, the cast and the text lookups never run, and the message names img_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
