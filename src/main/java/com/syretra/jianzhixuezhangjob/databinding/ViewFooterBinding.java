/*
 * Binds the view_footer layout, a LinearLayout root with an image, a progress bar and a text view.
 * inflate builds the tree and delegates to bind, which finds the three children in turn. bind
 * either wraps them with the root or throws, naming the first one not found.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class ViewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView footImg;

  @NonNull
  public final ProgressBar footProress;

  @NonNull
  public final TextView footTxt;

  private ViewFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView footImg,
      @NonNull ProgressBar footProress, @NonNull TextView footTxt) {
    this.rootView = rootView;
    this.footImg = footImg;
    this.footProress = footProress;
    this.footTxt = footTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards gives the same result as attaching during
    // inflation; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one
    int id;
    // Lookups run in the order foot_img, foot_proress, foot_txt. If foot_proress is absent, id
    // holds its value when the break exits, and foot_txt is never looked up.
    missingId: {
      id = R.id.foot_img;
      ImageView footImg = rootView.findViewById(id);
      if (footImg == null) {
        break missingId;
      }

      id = R.id.foot_proress;
      ProgressBar footProress = rootView.findViewById(id);
      if (footProress == null) {
        break missingId;
      }

      id = R.id.foot_txt;
      TextView footTxt = rootView.findViewById(id);
      if (footTxt == null) {
        break missingId;
      }

      return new ViewFooterBinding((LinearLayout) rootView, footImg, footProress, footTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
