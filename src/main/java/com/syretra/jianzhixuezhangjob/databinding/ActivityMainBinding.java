/*
 * Binds the views of R.layout.activity_main to typed final fields: a LinearLayout root holding a
 * FrameLayout container, five nav entries and an unread-count text view. Either inflate method
 * inflates the layout and passes the root to bind. bind looks up 17 child views by id and throws
 * an exception naming the first one that is missing. Instances are built only by bind and hold
 * nothing but view references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The nav entries are not uniform: nav2 has an image but no text field, and nav3 is a
   * ConstraintLayout while nav0, nav1 and nav4 are LinearLayouts, so code that treats all five
   * alike must allow for both differences.
   */
  @NonNull
  public final LinearLayout nav0;

  @NonNull
  public final ImageView nav0Img;

  @NonNull
  public final TextView nav0Txt;

  @NonNull
  public final LinearLayout nav1;

  @NonNull
  public final ImageView nav1Img;

  @NonNull
  public final TextView nav1Txt;

  @NonNull
  public final LinearLayout nav2;

  @NonNull
  public final ImageView nav2Img;

  @NonNull
  public final ConstraintLayout nav3;

  @NonNull
  public final ImageView nav3Img;

  @NonNull
  public final TextView nav3Txt;

  @NonNull
  public final LinearLayout nav4;

  @NonNull
  public final ImageView nav4Img;

  @NonNull
  public final TextView nav4Txt;

  @NonNull
  public final TextView txtUnread;

  /**
   * Receives views that bind has already found non-null; the root arrives already cast to
   * LinearLayout.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout nav0, @NonNull ImageView nav0Img, @NonNull TextView nav0Txt,
      @NonNull LinearLayout nav1, @NonNull ImageView nav1Img, @NonNull TextView nav1Txt,
      @NonNull LinearLayout nav2, @NonNull ImageView nav2Img, @NonNull ConstraintLayout nav3,
      @NonNull ImageView nav3Img, @NonNull TextView nav3Txt, @NonNull LinearLayout nav4,
      @NonNull ImageView nav4Img, @NonNull TextView nav4Txt, @NonNull TextView txtUnread) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.linearLayout2 = linearLayout2;
    this.nav0 = nav0;
    this.nav0Img = nav0Img;
    this.nav0Txt = nav0Txt;
    this.nav1 = nav1;
    this.nav1Img = nav1Img;
    this.nav1Txt = nav1Txt;
    this.nav2 = nav2;
    this.nav2Img = nav2Img;
    this.nav3 = nav3;
    this.nav3Img = nav3Img;
    this.nav3Txt = nav3Txt;
    this.nav4 = nav4;
    this.nav4Img = nav4Img;
    this.nav4Txt = nav4Txt;
    this.txtUnread = txtUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment: the root is returned detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are built for it. attachToRoot stays false
    // so the returned view is the layout root, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches from rootView in this order: fragment_container, linearLayout2, the nav views, then
   * txt_unread. The cast to LinearLayout at the end is the only check on the root's own type.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so a missing view can be named in the exception.
    int id;
    // Any break skips the return inside the block and leaves id set to the id that had no match.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.nav0;
      LinearLayout nav0 = rootView.findViewById(id);
      if (nav0 == null) {
        break missingId;
      }

      id = R.id.nav0_img;
      ImageView nav0Img = rootView.findViewById(id);
      if (nav0Img == null) {
        break missingId;
      }

      id = R.id.nav0_txt;
      TextView nav0Txt = rootView.findViewById(id);
      if (nav0Txt == null) {
        break missingId;
      }

      id = R.id.nav1;
      LinearLayout nav1 = rootView.findViewById(id);
      if (nav1 == null) {
        break missingId;
      }

      id = R.id.nav1_img;
      ImageView nav1Img = rootView.findViewById(id);
      if (nav1Img == null) {
        break missingId;
      }

      id = R.id.nav1_txt;
      TextView nav1Txt = rootView.findViewById(id);
      if (nav1Txt == null) {
        break missingId;
      }

      id = R.id.nav2;
      LinearLayout nav2 = rootView.findViewById(id);
      if (nav2 == null) {
        break missingId;
      }

      id = R.id.nav2_img;
      ImageView nav2Img = rootView.findViewById(id);
      if (nav2Img == null) {
        break missingId;
      }

      id = R.id.nav3;
      ConstraintLayout nav3 = rootView.findViewById(id);
      if (nav3 == null) {
        break missingId;
      }

      id = R.id.nav3_img;
      ImageView nav3Img = rootView.findViewById(id);
      if (nav3Img == null) {
        break missingId;
      }

      id = R.id.nav3_txt;
      TextView nav3Txt = rootView.findViewById(id);
      if (nav3Txt == null) {
        break missingId;
      }

      id = R.id.nav4;
      LinearLayout nav4 = rootView.findViewById(id);
      if (nav4 == null) {
        break missingId;
      }

      id = R.id.nav4_img;
      ImageView nav4Img = rootView.findViewById(id);
      if (nav4Img == null) {
        break missingId;
      }

      id = R.id.nav4_txt;
      TextView nav4Txt = rootView.findViewById(id);
      if (nav4Txt == null) {
        break missingId;
      }

      id = R.id.txt_unread;
      TextView txtUnread = rootView.findViewById(id);
      if (txtUnread == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, fragmentContainer, linearLayout2,
          nav0, nav0Img, nav0Txt, nav1, nav1Img, nav1Txt, nav2, nav2Img, nav3, nav3Img, nav3Txt,
          nav4, nav4Img, nav4Txt, txtUnread);
    }
    // getResourceName yields the package-qualified name, for example the txt_unread entry when
    // only that view is missing, so the message points at a layout entry rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
