/*
 * Binds the views of the activity_job_detail layout to typed final fields, so callers reach each
 * one without repeated lookups. A caller can inflate the layout through either inflate overload,
 * both of which end in bind, or can pass a root it has already inflated straight to bind. bind
 * looks up every id under that root in a fixed order. It builds the object only when each lookup
 * succeeds, and otherwise throws at the first absent id. The CoordinatorLayout root is held
 * privately and handed back by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.widget.MinFooter;
import com.syretra.jianzhixuezhangjob.widget.RichWebView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * Every field is final and set once by the private constructor, so an instance cannot change after
 * it is built. The only way to get one is through bind, either directly or by way of inflate.
 */
public final class ActivityJobDetailBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root it receives to that class before
   * storing it here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout baomingLayout;

  @NonNull
  public final RoundButton btnBaoming;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final LinearLayout demandLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgRealType;

  @NonNull
  public final RadiusImageView imgShopLogo;

  @NonNull
  public final RichWebView jobTxtContent;

  @NonNull
  public final ConstraintLayout lineAddress;

  @NonNull
  public final LinearLayout lineBaozhang;

  @NonNull
  public final LinearLayout lineFavorite;

  @NonNull
  public final LinearLayout lineLiucheng;

  @NonNull
  public final LinearLayout linePerson;

  @NonNull
  public final LinearLayout lineShop;

  @NonNull
  public final LinearLayout lineTag;

  @NonNull
  public final LinearLayout lineYoushi;

  /**
   * Declared as plain View, so the layout may use any view class under line_zhanwei without the
   * lookup's implicit cast failing.
   */
  @NonNull
  public final View lineZhanwei;

  @NonNull
  public final LinearLayout listLiucheng;

  @NonNull
  public final LinearLayout listYoushi;

  @NonNull
  public final MinFooter loadView;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final LinearLayout scrollLineLayout;

  /**
   * Bound to the id txtAddress, while txtAddress1 below is bound to the separate id txt_address,
   * so these are two different views despite their similar names.
   */
  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAddress1;

  @NonNull
  public final TextView txtBaomingCount;

  @NonNull
  public final TextView txtFavorite;

  @NonNull
  public final TextView txtHits;

  @NonNull
  public final TextView txtLiucheng;

  @NonNull
  public final TextView txtPer;

  @NonNull
  public final TextView txtPerson;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRealTitle;

  @NonNull
  public final TextView txtRealTypeName;

  @NonNull
  public final TextView txtShopName;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtYoushi;

  /**
   * Private and free of checks, so it relies on bind to pass only non-null views; this keeps any
   * other path from building a partial binding.
   */
  private ActivityJobDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout baomingLayout,
      @NonNull RoundButton btnBaoming, @NonNull LinearLayout btnMore,
      @NonNull LinearLayout demandLayout, @NonNull ImageView imageView,
      @NonNull ImageView imgFavorite, @NonNull ImageView imgRealType,
      @NonNull RadiusImageView imgShopLogo, @NonNull RichWebView jobTxtContent,
      @NonNull ConstraintLayout lineAddress, @NonNull LinearLayout lineBaozhang,
      @NonNull LinearLayout lineFavorite, @NonNull LinearLayout lineLiucheng,
      @NonNull LinearLayout linePerson, @NonNull LinearLayout lineShop, @NonNull LinearLayout lineTag,
      @NonNull LinearLayout lineYoushi, @NonNull View lineZhanwei,
      @NonNull LinearLayout listLiucheng, @NonNull LinearLayout listYoushi,
      @NonNull MinFooter loadView, @NonNull LinearLayout navBack, @NonNull TextView navTitle,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollLayout,
      @NonNull LinearLayout scrollLineLayout, @NonNull TextView txtAddress,
      @NonNull TextView txtAddress1, @NonNull TextView txtBaomingCount,
      @NonNull TextView txtFavorite, @NonNull TextView txtHits, @NonNull TextView txtLiucheng,
      @NonNull TextView txtPer, @NonNull TextView txtPerson, @NonNull TextView txtPrice,
      @NonNull TextView txtRealTitle, @NonNull TextView txtRealTypeName,
      @NonNull TextView txtShopName, @NonNull TextView txtTitle, @NonNull TextView txtYoushi) {
    // Only references are stored. Neither this constructor nor bind sets text, listeners or
    // adapters, so configuring the views is left to the code that holds the binding.
    this.rootView = rootView;
    this.appbar = appbar;
    this.baomingLayout = baomingLayout;
    this.btnBaoming = btnBaoming;
    this.btnMore = btnMore;
    this.demandLayout = demandLayout;
    this.imageView = imageView;
    this.imgFavorite = imgFavorite;
    this.imgRealType = imgRealType;
    this.imgShopLogo = imgShopLogo;
    this.jobTxtContent = jobTxtContent;
    this.lineAddress = lineAddress;
    this.lineBaozhang = lineBaozhang;
    this.lineFavorite = lineFavorite;
    this.lineLiucheng = lineLiucheng;
    this.linePerson = linePerson;
    this.lineShop = lineShop;
    this.lineTag = lineTag;
    this.lineYoushi = lineYoushi;
    this.lineZhanwei = lineZhanwei;
    this.listLiucheng = listLiucheng;
    this.listYoushi = listYoushi;
    this.loadView = loadView;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.recyclerView = recyclerView;
    this.scrollLayout = scrollLayout;
    this.scrollLineLayout = scrollLineLayout;
    this.txtAddress = txtAddress;
    this.txtAddress1 = txtAddress1;
    this.txtBaomingCount = txtBaomingCount;
    this.txtFavorite = txtFavorite;
    this.txtHits = txtHits;
    this.txtLiucheng = txtLiucheng;
    this.txtPer = txtPer;
    this.txtPerson = txtPerson;
    this.txtPrice = txtPrice;
    this.txtRealTitle = txtRealTitle;
    this.txtRealTypeName = txtRealTypeName;
    this.txtShopName = txtShopName;
    this.txtTitle = txtTitle;
    this.txtYoushi = txtYoushi;
  }

  /**
   * Returns the view bind received, after its cast. For a binding made by inflate, this is the top
   * view of activity_job_detail.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot turn the root's layout attributes into layout
   * parameters, and nothing is attached; the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent. A non-null parent only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_job_detail, parent, false);
    // Attaching is done by hand, so passing true requires a non-null parent; with a null parent,
    // the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so if bind throws for a missing id, the
    // inflated views stay inside parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, rather than returning a partial
   * binding, if any of the 41 views is absent.
   */
  @NonNull
  public static ActivityJobDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The labeled block stands in for a success flag, since control leaves it normally only
    // through a break. Because each id is assigned before its lookup, id still holds the failing
    // one. For example, if btn_more is absent, the appbar, baoming_layout and btn_baoming lookups
    // pass, then id equals R.id.btn_more and the message names that resource.
    missingId: {
      id = R.id.appbar;
      // findViewById checks rootView and its descendants and is generic, so the assignment casts
      // the result. A view with this id but of another class makes bind throw ClassCastException
      // instead of the missing-id message.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.baoming_layout;
      // If two views in the tree share an id, findViewById returns the first one it reaches, so
      // only that one is bound.
      RelativeLayout baomingLayout = rootView.findViewById(id);
      if (baomingLayout == null) {
        break missingId;
      }

      id = R.id.btn_baoming;
      RoundButton btnBaoming = rootView.findViewById(id);
      if (btnBaoming == null) {
        break missingId;
      }

      id = R.id.btn_more;
      LinearLayout btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.demand_layout;
      LinearLayout demandLayout = rootView.findViewById(id);
      if (demandLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageView imgFavorite = rootView.findViewById(id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.img_real_type;
      ImageView imgRealType = rootView.findViewById(id);
      if (imgRealType == null) {
        break missingId;
      }

      id = R.id.img_shop_logo;
      RadiusImageView imgShopLogo = rootView.findViewById(id);
      if (imgShopLogo == null) {
        break missingId;
      }

      id = R.id.job_txt_content;
      // The result is cast to the project's RichWebView class, so the job_txt_content view in the
      // layout must be of that class or a subclass of it.
      RichWebView jobTxtContent = rootView.findViewById(id);
      if (jobTxtContent == null) {
        break missingId;
      }

      id = R.id.line_address;
      ConstraintLayout lineAddress = rootView.findViewById(id);
      if (lineAddress == null) {
        break missingId;
      }

      id = R.id.line_baozhang;
      LinearLayout lineBaozhang = rootView.findViewById(id);
      if (lineBaozhang == null) {
        break missingId;
      }

      id = R.id.line_favorite;
      LinearLayout lineFavorite = rootView.findViewById(id);
      if (lineFavorite == null) {
        break missingId;
      }

      id = R.id.line_liucheng;
      LinearLayout lineLiucheng = rootView.findViewById(id);
      if (lineLiucheng == null) {
        break missingId;
      }

      id = R.id.line_person;
      LinearLayout linePerson = rootView.findViewById(id);
      if (linePerson == null) {
        break missingId;
      }

      id = R.id.line_shop;
      LinearLayout lineShop = rootView.findViewById(id);
      if (lineShop == null) {
        break missingId;
      }

      id = R.id.line_tag;
      LinearLayout lineTag = rootView.findViewById(id);
      if (lineTag == null) {
        break missingId;
      }

      id = R.id.line_youshi;
      LinearLayout lineYoushi = rootView.findViewById(id);
      if (lineYoushi == null) {
        break missingId;
      }

      id = R.id.line_zhanwei;
      // The target type is View, so this lookup can fail only when the id is absent, never because
      // of the view's class.
      View lineZhanwei = rootView.findViewById(id);
      if (lineZhanwei == null) {
        break missingId;
      }

      id = R.id.list_liucheng;
      LinearLayout listLiucheng = rootView.findViewById(id);
      if (listLiucheng == null) {
        break missingId;
      }

      id = R.id.list_youshi;
      LinearLayout listYoushi = rootView.findViewById(id);
      if (listYoushi == null) {
        break missingId;
      }

      id = R.id.load_view;
      // Cast to the project's MinFooter class; the same id is also bound, under the same name, by
      // the job list binding.
      MinFooter loadView = rootView.findViewById(id);
      if (loadView == null) {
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

      id = R.id.scroll_line_layout;
      LinearLayout scrollLineLayout = rootView.findViewById(id);
      if (scrollLineLayout == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      // The field name carries a 1 suffix because txtAddress is already taken, so txtAddress1 is
      // the view whose id is txt_address. Both ids must exist for bind to succeed.
      id = R.id.txt_address;
      TextView txtAddress1 = rootView.findViewById(id);
      if (txtAddress1 == null) {
        break missingId;
      }

      id = R.id.txt_baoming_count;
      TextView txtBaomingCount = rootView.findViewById(id);
      if (txtBaomingCount == null) {
        break missingId;
      }

      id = R.id.txt_favorite;
      TextView txtFavorite = rootView.findViewById(id);
      if (txtFavorite == null) {
        break missingId;
      }

      id = R.id.txt_hits;
      TextView txtHits = rootView.findViewById(id);
      if (txtHits == null) {
        break missingId;
      }

      id = R.id.txt_liucheng;
      TextView txtLiucheng = rootView.findViewById(id);
      if (txtLiucheng == null) {
        break missingId;
      }

      id = R.id.txt_per;
      TextView txtPer = rootView.findViewById(id);
      if (txtPer == null) {
        break missingId;
      }

      id = R.id.txt_person;
      TextView txtPerson = rootView.findViewById(id);
      if (txtPerson == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_real_title;
      TextView txtRealTitle = rootView.findViewById(id);
      if (txtRealTitle == null) {
        break missingId;
      }

      id = R.id.txt_real_type_name;
      TextView txtRealTypeName = rootView.findViewById(id);
      if (txtRealTypeName == null) {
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

      id = R.id.txt_youshi;
      TextView txtYoushi = rootView.findViewById(id);
      if (txtYoushi == null) {
        break missingId;
      }

      // The cast runs only after all lookups have passed. A root that is not a CoordinatorLayout
      // therefore fails with ClassCastException, not with the missing-id message.
      return new ActivityJobDetailBinding((CoordinatorLayout) rootView, appbar, baomingLayout,
          btnBaoming, btnMore, demandLayout, imageView, imgFavorite, imgRealType, imgShopLogo,
          jobTxtContent, lineAddress, lineBaozhang, lineFavorite, lineLiucheng, linePerson, lineShop,
          lineTag, lineYoushi, lineZhanwei, listLiucheng, listYoushi, loadView, navBack, navTitle,
          recyclerView, scrollLayout, scrollLineLayout, txtAddress, txtAddress1, txtBaomingCount,
          txtFavorite, txtHits, txtLiucheng, txtPer, txtPerson, txtPrice, txtRealTitle,
          txtRealTypeName, txtShopName, txtTitle, txtYoushi);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the message shows a readable name such as id/btn_more rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no try block, and
    // nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
