/*
 * Typed access to the views of the activity_job_pdetail layout. inflate builds the layout from its
 * resource and passes the root to bind. bind looks up 15 views by id, throws a
 * NullPointerException naming the first one missing, and otherwise stores them in final fields.
 * getRoot returns the CoordinatorLayout root.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.widget.RichWebView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

/**
 * Views of activity_job_pdetail, the paid (package) job page: favourite button in the nav bar,
 * job text, signup avatars (added to the RelativeLayout baoming_layout with RelativeLayout params),
 * the recommended list, and the bottom bar with price, payment agreement and signup button. The
 * page code and its callbacks (JobDetailCallBack and the others) read only these 15 views.
 */
public final class ActivityJobPdetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CoordinatorLayout rather
   * than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and set to a non-null view by bind, so callers can use them
   * without null checks once a binding exists.
   */
  @NonNull
  public final RelativeLayout baomingLayout;

  @NonNull
  public final RoundButton btnBaoming;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final RichWebView jobTxtContent;

  @NonNull
  public final LinearLayout lineShop;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final LinearLayout navFavorite;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView txtBaomingCount;

  @NonNull
  public final TextView txtPayMoney;

  @NonNull
  public final TextView txtPayOldmoney;

  @NonNull
  public final TextView txtPayXieyi;

  @NonNull
  public final TextView txtShopName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityJobPdetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout baomingLayout, @NonNull RoundButton btnBaoming,
      @NonNull ImageView imgFavorite, @NonNull RichWebView jobTxtContent,
      @NonNull LinearLayout lineShop, @NonNull LinearLayout navBack,
      @NonNull LinearLayout navFavorite, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollLayout, @NonNull TextView txtBaomingCount,
      @NonNull TextView txtPayMoney, @NonNull TextView txtPayOldmoney,
      @NonNull TextView txtPayXieyi, @NonNull TextView txtShopName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.baomingLayout = baomingLayout;
    this.btnBaoming = btnBaoming;
    this.imgFavorite = imgFavorite;
    this.jobTxtContent = jobTxtContent;
    this.lineShop = lineShop;
    this.navBack = navBack;
    this.navFavorite = navFavorite;
    this.recyclerView = recyclerView;
    this.scrollLayout = scrollLayout;
    this.txtBaomingCount = txtBaomingCount;
    this.txtPayMoney = txtPayMoney;
    this.txtPayOldmoney = txtPayOldmoney;
    this.txtPayXieyi = txtPayXieyi;
    this.txtShopName = txtShopName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root on every call, the view that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityJobPdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent layout params, as setContentView supplies
    // its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobPdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false still gives the root layout params from
    // parent. The root is added on the next line only when asked, and a null parent with
    // attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_job_pdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first of the 15 views that is missing.
   */
  @NonNull
  public static ActivityJobPdetailBinding bind(@NonNull View rootView) {
    // The labelled block is left at the first view that is missing; id then still holds its
    // resource id for the message below.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the ids, not layout order, so when several views
      // are missing the message names the first one in this order. findViewById searches the whole
      // tree, so each view may sit at any depth.
      id = R.id.baoming_layout;
      RelativeLayout baomingLayout = rootView.findViewById(id);
      if (baomingLayout == null) {
        break missingId;
      }

      id = R.id.btn_baoming;
      RoundButton btnBaoming = rootView.findViewById(id);
      if (btnBaoming == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageView imgFavorite = rootView.findViewById(id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.job_txt_content;
      // findViewById is generic, so a view with this id but another class fails with
      // ClassCastException at this assignment rather than with the missing-view message.
      RichWebView jobTxtContent = rootView.findViewById(id);
      if (jobTxtContent == null) {
        break missingId;
      }

      id = R.id.line_shop;
      LinearLayout lineShop = rootView.findViewById(id);
      if (lineShop == null) {
        break missingId;
      }

      id = R.id.nav_back;
      LinearLayout navBack = rootView.findViewById(id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_favorite;
      LinearLayout navFavorite = rootView.findViewById(id);
      if (navFavorite == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.txt_baoming_count;
      TextView txtBaomingCount = rootView.findViewById(id);
      if (txtBaomingCount == null) {
        break missingId;
      }

      id = R.id.txt_pay_money;
      TextView txtPayMoney = rootView.findViewById(id);
      if (txtPayMoney == null) {
        break missingId;
      }

      id = R.id.txt_pay_oldmoney;
      TextView txtPayOldmoney = rootView.findViewById(id);
      if (txtPayOldmoney == null) {
        break missingId;
      }

      id = R.id.txt_pay_xieyi;
      TextView txtPayXieyi = rootView.findViewById(id);
      if (txtPayXieyi == null) {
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

      // The root must be the CoordinatorLayout of activity_job_pdetail; any other root fails this
      // cast.
      return new ActivityJobPdetailBinding((CoordinatorLayout) rootView, baomingLayout, btnBaoming,
          imgFavorite, jobTxtContent, lineShop, navBack, navFavorite, recyclerView, scrollLayout,
          txtBaomingCount, txtPayMoney, txtPayOldmoney, txtPayXieyi, txtShopName, txtTitle);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // com.syretra.jianzhixuezhangjob:id/txt_title when txt_title is the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
