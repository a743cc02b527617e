/*
 * Wraps the item_job layout, the largest of these item bindings, with a LinearLayout root and
 * twelve children held in final fields. The children are one XUI RadiusImageView, three
 * LinearLayouts and eight TextViews. Both inflate overloads end in bind. bind looks up the
 * children in declaration order, stops at the first missing id, and otherwise builds a binding
 * whose fields never change.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class ItemJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RadiusImageView from the XUI library rather than a plain ImageView, so the matching view in
   * the layout must be of that class.
   */
  @NonNull
  public final RadiusImageView imgShopLogo;

  /**
   * Located by the item_view id. Because findViewById also checks the view it is called on, this
   * field is the root itself if the root has that id.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final LinearLayout lineAddr;

  @NonNull
  public final LinearLayout lineTag;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtPer;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRealTypeName;

  @NonNull
  public final TextView txtShopFirst;

  @NonNull
  public final TextView txtShopName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind calls it only after all twelve lookups have returned non-null views.
   */
  private ItemJobBinding(@NonNull LinearLayout rootView, @NonNull RadiusImageView imgShopLogo,
      @NonNull LinearLayout itemView, @NonNull LinearLayout lineAddr, @NonNull LinearLayout lineTag,
      @NonNull TextView txtAddress, @NonNull TextView txtDistance, @NonNull TextView txtPer,
      @NonNull TextView txtPrice, @NonNull TextView txtRealTypeName, @NonNull TextView txtShopFirst,
      @NonNull TextView txtShopName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgShopLogo = imgShopLogo;
    this.itemView = itemView;
    this.lineAddr = lineAddr;
    this.lineTag = lineTag;
    this.txtAddress = txtAddress;
    this.txtDistance = txtDistance;
    this.txtPer = txtPer;
    this.txtPrice = txtPrice;
    this.txtRealTypeName = txtRealTypeName;
    this.txtShopFirst = txtShopFirst;
    this.txtShopName = txtShopName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params without attaching
    // it. A true attachToParent adds the root on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_shop_logo;
      // findViewById infers RadiusImageView from this assignment, so a view with this id of
      // another class throws ClassCastException here rather than being reported as missing.
      RadiusImageView imgShopLogo = rootView.findViewById(id);
      if (imgShopLogo == null) {
        break missingId;
      }

      id = R.id.item_view;
      LinearLayout itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.line_addr;
      LinearLayout lineAddr = rootView.findViewById(id);
      if (lineAddr == null) {
        break missingId;
      }

      id = R.id.line_tag;
      LinearLayout lineTag = rootView.findViewById(id);
      if (lineTag == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = rootView.findViewById(id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_per;
      TextView txtPer = rootView.findViewById(id);
      if (txtPer == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_real_type_name;
      TextView txtRealTypeName = rootView.findViewById(id);
      if (txtRealTypeName == null) {
        break missingId;
      }

      id = R.id.txt_shop_first;
      TextView txtShopFirst = rootView.findViewById(id);
      if (txtShopFirst == null) {
        break missingId;
      }

      id = R.id.txt_shop_name;
      TextView txtShopName = rootView.findViewById(id);
      if (txtShopName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException even though all
      // children were found.
      return new ItemJobBinding((LinearLayout) rootView, imgShopLogo, itemView, lineAddr, lineTag,
          txtAddress, txtDistance, txtPer, txtPrice, txtRealTypeName, txtShopFirst, txtShopName,
          txtTitle);
    }
    // For example, if txt_distance is absent, the first five lookups succeed, the last six never
    // run, and the message names txt_distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
