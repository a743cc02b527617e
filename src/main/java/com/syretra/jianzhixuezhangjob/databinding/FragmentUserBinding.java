/*
 * Gives typed access to the twenty-two named views of the fragment_user layout, among them a
 * Lottie animation view and two widgets from the XUI library, a RoundButton and a RadiusImageView.
 * The inflate methods create the view tree and hand it to bind, while bind alone can also wrap a
 * tree inflated elsewhere. bind finds every view in a fixed order and throws as soon as one is
 * missing, so callers either get a fully populated binding or an exception, never a partial one.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syretra.jianzhixuezhangjob.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * The top-level view, returned by getRoot; bind casts the root to LinearLayout, so any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LottieAnimationView, so the layout's btn_linghua must be that class or a subclass for
   * the lookup's implicit cast to succeed.
   */
  @NonNull
  public final LottieAnimationView btnLinghua;

  @NonNull
  public final LinearLayout btnResume;

  /**
   * A separate view from btnResume, found under its own id btn_resume2, and a RoundButton rather
   * than a LinearLayout.
   */
  @NonNull
  public final RoundButton btnResume2;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final LinearLayout lineAd;

  @NonNull
  public final LinearLayout lineBaoming;

  @NonNull
  public final LinearLayout lineCoin;

  @NonNull
  public final LinearLayout lineFavorite;

  @NonNull
  public final LinearLayout lineHezuo;

  @NonNull
  public final LinearLayout lineMoney;

  @NonNull
  public final LinearLayout lineService;

  @NonNull
  public final LinearLayout lineSet;

  @NonNull
  public final LinearLayout lineTop;

  @NonNull
  public final LinearLayout lineWallet;

  @NonNull
  public final LinearLayout lineXieyi;

  @NonNull
  public final LinearLayout lineYinsi;

  @NonNull
  public final TextView txtBonus;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTip;

  /**
   * Private, so every instance is built by bind with all views found. Thirteen parameters are
   * LinearLayouts and five are TextViews, so the order is not type-checked beyond that; swapped
   * arguments of one type still compile.
   */
  private FragmentUserBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView btnLinghua, @NonNull LinearLayout btnResume,
      @NonNull RoundButton btnResume2, @NonNull ImageView imgAd,
      @NonNull RadiusImageView imgAvatar, @NonNull LinearLayout lineAd,
      @NonNull LinearLayout lineBaoming, @NonNull LinearLayout lineCoin,
      @NonNull LinearLayout lineFavorite, @NonNull LinearLayout lineHezuo,
      @NonNull LinearLayout lineMoney, @NonNull LinearLayout lineService,
      @NonNull LinearLayout lineSet, @NonNull LinearLayout lineTop,
      @NonNull LinearLayout lineWallet, @NonNull LinearLayout lineXieyi,
      @NonNull LinearLayout lineYinsi, @NonNull TextView txtBonus, @NonNull TextView txtCoin,
      @NonNull TextView txtMoney, @NonNull TextView txtName, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.btnLinghua = btnLinghua;
    this.btnResume = btnResume;
    this.btnResume2 = btnResume2;
    this.imgAd = imgAd;
    this.imgAvatar = imgAvatar;
    this.lineAd = lineAd;
    this.lineBaoming = lineBaoming;
    this.lineCoin = lineCoin;
    this.lineFavorite = lineFavorite;
    this.lineHezuo = lineHezuo;
    this.lineMoney = lineMoney;
    this.lineService = lineService;
    this.lineSet = lineSet;
    this.lineTop = lineTop;
    this.lineWallet = lineWallet;
    this.lineXieyi = lineXieyi;
    this.lineYinsi = lineYinsi;
    this.txtBonus = txtBonus;
    this.txtCoin = txtCoin;
    this.txtMoney = txtMoney;
    this.txtName = txtName;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching stays under the attachToParent flag; with that flag
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. If btn_linghua and btn_resume are
      // found but btn_resume2 is not, id is R.id.btn_resume2 at the break and the remaining
      // nineteen lookups are skipped.
      id = R.id.btn_linghua;
      LottieAnimationView btnLinghua = rootView.findViewById(id);
      if (btnLinghua == null) {
        break missingId;
      }

      id = R.id.btn_resume;
      LinearLayout btnResume = rootView.findViewById(id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.btn_resume2;
      // The implicit cast here and at img_avatar means a view of the wrong class under that id
      // throws ClassCastException rather than being reported as missing.
      RoundButton btnResume2 = rootView.findViewById(id);
      if (btnResume2 == null) {
        break missingId;
      }

      id = R.id.img_ad;
      ImageView imgAd = rootView.findViewById(id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      RadiusImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.line_ad;
      LinearLayout lineAd = rootView.findViewById(id);
      if (lineAd == null) {
        break missingId;
      }

      id = R.id.line_baoming;
      LinearLayout lineBaoming = rootView.findViewById(id);
      if (lineBaoming == null) {
        break missingId;
      }

      id = R.id.line_coin;
      LinearLayout lineCoin = rootView.findViewById(id);
      if (lineCoin == null) {
        break missingId;
      }

      id = R.id.line_favorite;
      LinearLayout lineFavorite = rootView.findViewById(id);
      if (lineFavorite == null) {
        break missingId;
      }

      id = R.id.line_hezuo;
      LinearLayout lineHezuo = rootView.findViewById(id);
      if (lineHezuo == null) {
        break missingId;
      }

      id = R.id.line_money;
      LinearLayout lineMoney = rootView.findViewById(id);
      if (lineMoney == null) {
        break missingId;
      }

      id = R.id.line_service;
      LinearLayout lineService = rootView.findViewById(id);
      if (lineService == null) {
        break missingId;
      }

      id = R.id.line_set;
      LinearLayout lineSet = rootView.findViewById(id);
      if (lineSet == null) {
        break missingId;
      }

      id = R.id.line_top;
      LinearLayout lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.line_wallet;
      LinearLayout lineWallet = rootView.findViewById(id);
      if (lineWallet == null) {
        break missingId;
      }

      id = R.id.line_xieyi;
      LinearLayout lineXieyi = rootView.findViewById(id);
      if (lineXieyi == null) {
        break missingId;
      }

      // The two line_ lookups above and this one share the LinearLayout type, so a wrong id on any
      // of them is caught only as missing, not as a type mismatch.
      id = R.id.line_yinsi;
      LinearLayout lineYinsi = rootView.findViewById(id);
      if (lineYinsi == null) {
        break missingId;
      }

      id = R.id.txt_bonus;
      TextView txtBonus = rootView.findViewById(id);
      if (txtBonus == null) {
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

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; arguments follow the
      // constructor's parameter order exactly.
      return new FragmentUserBinding((LinearLayout) rootView, btnLinghua, btnResume, btnResume2,
          imgAd, imgAvatar, lineAd, lineBaoming, lineCoin, lineFavorite, lineHezuo, lineMoney,
          lineService, lineSet, lineTop, lineWallet, lineXieyi, lineYinsi, txtBonus, txtCoin,
          txtMoney, txtName, txtTip);
    }
    // The numeric id from the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
