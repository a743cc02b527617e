/*
 * Gives typed access to the dialog_lottery_success layout, a LinearLayout root and six child
 * views, including images, a FrameLayout container, a title TextView and a LinearLayout
 * positiveBn. Both inflate overloads feed the inflated tree to bind, which resolves the six in a
 * fixed order and constructs the holder only when none is missing.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class DialogLotterySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final LinearLayout positiveBn;

  @NonNull
  public final TextView txtTitle;

  private DialogLotterySuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImg,
      @NonNull FrameLayout expressContainer, @NonNull ImageView imageView,
      @NonNull ImageView imgCoin, @NonNull LinearLayout positiveBn, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.expressContainer = expressContainer;
    this.imageView = imageView;
    this.imgCoin = imgCoin;
    this.positiveBn = positiveBn;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotterySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotterySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false in every case; the following addView attaches when
    // asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_lottery_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotterySuccessBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. Its result is cast to the declared
      // type, so an id naming a view of another class fails with ClassCastException rather than
      // reaching the null check.
      ImageView closeImg = rootView.findViewById(R.id.closeImg);
      if (closeImg == null) {
        id = R.id.closeImg;
        break missingId;
      }

      FrameLayout expressContainer = rootView.findViewById(R.id.express_container);
      if (expressContainer == null) {
        id = R.id.express_container;
        break missingId;
      }

      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      ImageView imgCoin = rootView.findViewById(R.id.imgCoin);
      if (imgCoin == null) {
        id = R.id.imgCoin;
        break missingId;
      }

      LinearLayout positiveBn = rootView.findViewById(R.id.positiveBn);
      if (positiveBn == null) {
        id = R.id.positiveBn;
        break missingId;
      }

      // Example: if only txtTitle is absent, the first five lookups succeed, id is set to
      // R.id.txtTitle and the exception names txtTitle; the five views already found are
      // discarded.
      TextView txtTitle = rootView.findViewById(R.id.txtTitle);
      if (txtTitle == null) {
        id = R.id.txtTitle;
        break missingId;
      }

      // Constructor arguments follow the lookup order; the cast requires a LinearLayout root.
      return new DialogLotterySuccessBinding((LinearLayout) rootView, closeImg, expressContainer,
          imageView, imgCoin, positiveBn, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
