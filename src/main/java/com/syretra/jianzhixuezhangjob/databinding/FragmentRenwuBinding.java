/*
 * Gives typed access to the eighteen named views of the fragment_renwu layout, including text
 * views, several linear layouts, a frame layout container and an image. A caller gets an instance
 * either by inflating the layout with one of the two inflate methods or by passing an existing
 * root to bind. Every path goes through bind, which finds each view in a fixed order and throws if
 * any one is missing, so a returned instance never holds a null field.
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

public final class FragmentRenwuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCash;

  @NonNull
  public final LinearLayout btnCoin;

  @NonNull
  public final LinearLayout btnMoney;

  @NonNull
  public final TextView btnVideo;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final LinearLayout lineGuaguaka;

  @NonNull
  public final LinearLayout lineLottery;

  @NonNull
  public final LinearLayout lineSignlist;

  @NonNull
  public final LinearLayout lineVideo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout renwuMain;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final LinearLayout topLineBtn;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtSign;

  @NonNull
  public final TextView txtVideoTip;

  /**
   * Private, so instances come only from bind. The parameters are positional and many share a
   * type, such as the ten LinearLayouts, so swapping two of them would still compile and silently
   * bind the wrong views.
   */
  private FragmentRenwuBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCash,
      @NonNull LinearLayout btnCoin, @NonNull LinearLayout btnMoney, @NonNull TextView btnVideo,
      @NonNull FrameLayout expressContainer, @NonNull LinearLayout lineGuaguaka,
      @NonNull LinearLayout lineLottery, @NonNull LinearLayout lineSignlist,
      @NonNull LinearLayout lineVideo, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout renwuMain,
      @NonNull ImageView topBg, @NonNull LinearLayout topLineBtn, @NonNull TextView txtCoin,
      @NonNull TextView txtMoney, @NonNull TextView txtSign, @NonNull TextView txtVideoTip) {
    this.rootView = rootView;
    this.btnCash = btnCash;
    this.btnCoin = btnCoin;
    this.btnMoney = btnMoney;
    this.btnVideo = btnVideo;
    this.expressContainer = expressContainer;
    this.lineGuaguaka = lineGuaguaka;
    this.lineLottery = lineLottery;
    this.lineSignlist = lineSignlist;
    this.lineVideo = lineVideo;
    this.linearLayout = linearLayout;
    this.linearLayout5 = linearLayout5;
    this.renwuMain = renwuMain;
    this.topBg = topBg;
    this.topLineBtn = topLineBtn;
    this.txtCoin = txtCoin;
    this.txtMoney = txtMoney;
    this.txtSign = txtSign;
    this.txtVideoTip = txtVideoTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenwuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenwuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here gives the root correct layout params while leaving it unattached; the
    // manual addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_renwu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenwuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. With btn_cash and btn_coin present
      // but btn_money absent, id is R.id.btn_money when the block is left and no later view is
      // searched.
      id = R.id.btn_cash;
      TextView btnCash = rootView.findViewById(id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btn_coin;
      // findViewById infers its return type from the variable, so if the layout's btn_coin is not
      // a LinearLayout the assignment throws ClassCastException instead of breaking out with a
      // missing-id error.
      LinearLayout btnCoin = rootView.findViewById(id);
      if (btnCoin == null) {
        break missingId;
      }

      id = R.id.btn_money;
      LinearLayout btnMoney = rootView.findViewById(id);
      if (btnMoney == null) {
        break missingId;
      }

      id = R.id.btn_video;
      TextView btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.line_guaguaka;
      LinearLayout lineGuaguaka = rootView.findViewById(id);
      if (lineGuaguaka == null) {
        break missingId;
      }

      id = R.id.line_lottery;
      LinearLayout lineLottery = rootView.findViewById(id);
      if (lineLottery == null) {
        break missingId;
      }

      id = R.id.line_signlist;
      LinearLayout lineSignlist = rootView.findViewById(id);
      if (lineSignlist == null) {
        break missingId;
      }

      id = R.id.line_video;
      LinearLayout lineVideo = rootView.findViewById(id);
      if (lineVideo == null) {
        break missingId;
      }

      // These two lookups use the ids linearLayout and linearLayout5 exactly as written, so the
      // layout must keep those camel-case ids for binding to succeed.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.renwu_main;
      LinearLayout renwuMain = rootView.findViewById(id);
      if (renwuMain == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_line_btn;
      LinearLayout topLineBtn = rootView.findViewById(id);
      if (topLineBtn == null) {
        break missingId;
      }

      id = R.id.txt_coin;
      TextView txtCoin = rootView.findViewById(id);
      if (txtCoin == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_sign;
      TextView txtSign = rootView.findViewById(id);
      if (txtSign == null) {
        break missingId;
      }

      id = R.id.txt_video_tip;
      TextView txtVideoTip = rootView.findViewById(id);
      if (txtVideoTip == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the argument order must match the
      // constructor's parameter order exactly.
      return new FragmentRenwuBinding((LinearLayout) rootView, btnCash, btnCoin, btnMoney, btnVideo,
          expressContainer, lineGuaguaka, lineLottery, lineSignlist, lineVideo, linearLayout,
          linearLayout5, renwuMain, topBg, topLineBtn, txtCoin, txtMoney, txtSign, txtVideoTip);
    }
    // The id left by the break is turned into its resource name so the exception text says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
