/*
 * Binds the views of the R.layout.activity_lottery layout to typed final fields, so callers reach
 * them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up all 26 child views by id in a fixed order and fails on the first one it cannot
 * find, so a returned instance has every field set. The root must be a CoordinatorLayout because
 * bind casts it. The instance keeps references to the live views and holds no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syretra.jianzhixuezhangjob.R;

/**
 * Holds one reference per required view; instances come only from bind, because the constructor is
 * private.
 */
public final class ActivityLotteryBinding implements ViewBinding {
  /**
   * The view that was passed to bind, exposed only through getRoot; every other field was found by
   * searching from it with findViewById.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageBg2;

  @NonNull
  public final ImageView imageBoxBg;

  @NonNull
  public final ImageView imageTitle;

  /**
   * item1 to item8 are eight separate ConstraintLayout fields rather than an array, so code that
   * walks them in order must list them one by one, and likewise itemImg1 to itemImg8.
   */
  @NonNull
  public final ConstraintLayout item1;

  @NonNull
  public final ConstraintLayout item2;

  @NonNull
  public final ConstraintLayout item3;

  @NonNull
  public final ConstraintLayout item4;

  @NonNull
  public final ConstraintLayout item5;

  @NonNull
  public final ConstraintLayout item6;

  @NonNull
  public final ConstraintLayout item7;

  @NonNull
  public final ConstraintLayout item8;

  @NonNull
  public final ConstraintLayout itemBtn;

  @NonNull
  public final ImageView itemImg1;

  @NonNull
  public final ImageView itemImg2;

  @NonNull
  public final ImageView itemImg3;

  @NonNull
  public final ImageView itemImg4;

  @NonNull
  public final ImageView itemImg5;

  @NonNull
  public final ImageView itemImg6;

  @NonNull
  public final ImageView itemImg7;

  @NonNull
  public final ImageView itemImg8;

  @NonNull
  public final LinearLayout jiangBox;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView txtCount;

  /**
   * Only stores the references; bind is the sole caller and has already checked every argument for
   * null.
   */
  private ActivityLotteryBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView imageBg, @NonNull ImageView imageBg2, @NonNull ImageView imageBoxBg,
      @NonNull ImageView imageTitle, @NonNull ConstraintLayout item1,
      @NonNull ConstraintLayout item2, @NonNull ConstraintLayout item3,
      @NonNull ConstraintLayout item4, @NonNull ConstraintLayout item5,
      @NonNull ConstraintLayout item6, @NonNull ConstraintLayout item7,
      @NonNull ConstraintLayout item8, @NonNull ConstraintLayout itemBtn,
      @NonNull ImageView itemImg1, @NonNull ImageView itemImg2, @NonNull ImageView itemImg3,
      @NonNull ImageView itemImg4, @NonNull ImageView itemImg5, @NonNull ImageView itemImg6,
      @NonNull ImageView itemImg7, @NonNull ImageView itemImg8, @NonNull LinearLayout jiangBox,
      @NonNull LinearLayout navBack, @NonNull TextView navTitle, @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imageBg = imageBg;
    this.imageBg2 = imageBg2;
    this.imageBoxBg = imageBoxBg;
    this.imageTitle = imageTitle;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.itemBtn = itemBtn;
    this.itemImg1 = itemImg1;
    this.itemImg2 = itemImg2;
    this.itemImg3 = itemImg3;
    this.itemImg4 = itemImg4;
    this.itemImg5 = itemImg5;
    this.itemImg6 = itemImg6;
    this.itemImg7 = itemImg7;
    this.itemImg8 = itemImg8;
    this.jiangBox = jiangBox;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.txtCount = txtCount;
  }

  /**
   * Returns the same root instance on every call, typed as CoordinatorLayout rather than View
   * because bind has already cast it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to the view tree itself.
   */
  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the inflater build layout params for the
    // parent's type without attaching, so the view returned here is the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_lottery, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids. It does not check the root's own type
   * before the final cast, so a root that is not a CoordinatorLayout fails with ClassCastException
   * only after all lookups succeed.
   */
  @NonNull
  public static ActivityLotteryBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so a missing view can be named in the exception.
    int id;
    // A break skips the return, so the only way out of the block other than the return is the
    // throw below.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_bg2;
      ImageView imageBg2 = rootView.findViewById(id);
      if (imageBg2 == null) {
        break missingId;
      }

      id = R.id.image_box_bg;
      ImageView imageBoxBg = rootView.findViewById(id);
      if (imageBoxBg == null) {
        break missingId;
      }

      id = R.id.image_title;
      ImageView imageTitle = rootView.findViewById(id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.item1;
      ConstraintLayout item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      ConstraintLayout item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      ConstraintLayout item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      ConstraintLayout item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      ConstraintLayout item5 = rootView.findViewById(id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      ConstraintLayout item6 = rootView.findViewById(id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item7;
      ConstraintLayout item7 = rootView.findViewById(id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.item8;
      ConstraintLayout item8 = rootView.findViewById(id);
      if (item8 == null) {
        break missingId;
      }

      id = R.id.itemBtn;
      ConstraintLayout itemBtn = rootView.findViewById(id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.itemImg1;
      ImageView itemImg1 = rootView.findViewById(id);
      if (itemImg1 == null) {
        break missingId;
      }

      id = R.id.itemImg2;
      ImageView itemImg2 = rootView.findViewById(id);
      if (itemImg2 == null) {
        break missingId;
      }

      id = R.id.itemImg3;
      ImageView itemImg3 = rootView.findViewById(id);
      if (itemImg3 == null) {
        break missingId;
      }

      id = R.id.itemImg4;
      ImageView itemImg4 = rootView.findViewById(id);
      if (itemImg4 == null) {
        break missingId;
      }

      id = R.id.itemImg5;
      ImageView itemImg5 = rootView.findViewById(id);
      if (itemImg5 == null) {
        break missingId;
      }

      id = R.id.itemImg6;
      ImageView itemImg6 = rootView.findViewById(id);
      if (itemImg6 == null) {
        break missingId;
      }

      id = R.id.itemImg7;
      ImageView itemImg7 = rootView.findViewById(id);
      if (itemImg7 == null) {
        break missingId;
      }

      id = R.id.itemImg8;
      ImageView itemImg8 = rootView.findViewById(id);
      if (itemImg8 == null) {
        break missingId;
      }

      id = R.id.jiang_box;
      LinearLayout jiangBox = rootView.findViewById(id);
      if (jiangBox == null) {
        break missingId;
      }

      id = R.id.nav_back;
      LinearLayout navBack = rootView.findViewById(id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly; many neighbours share a
      // type, so swapping item1 and item2 here would still compile.
      return new ActivityLotteryBinding((CoordinatorLayout) rootView, appbar, imageBg, imageBg2,
          imageBoxBg, imageTitle, item1, item2, item3, item4, item5, item6, item7, item8, itemBtn,
          itemImg1, itemImg2, itemImg3, itemImg4, itemImg5, itemImg6, itemImg7, itemImg8, jiangBox,
          navBack, navTitle, txtCount);
    }
    // Turns the id of the first missing view into its full resource name. For example, if image_bg
    // and every later view are absent, id still holds R.id.image_bg when break runs, so only that
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
