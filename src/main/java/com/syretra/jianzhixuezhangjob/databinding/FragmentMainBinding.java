/*
 * Binds the fragment_main layout to sixteen typed child views under a LinearLayout root. These
 * include two RecyclerViews, a SwipeRefreshLayout, a NestedScrollView, two banner widgets, a
 * LottieAnimationView and a MinFooter. inflate builds the tree and passes its root to bind, which
 * resolves each child by id in alphabetical id order and throws on the first id not found. A
 * binding is created only when all sixteen are present, so every public field is non-null and
 * fixed for the binding's lifetime.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.widget.BannerView;
import com.syretra.jianzhixuezhangjob.widget.MinFooter;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView btnLinghua;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final ImageView imgKefu;

  @NonNull
  public final MinFooter loadView;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final LinearLayout scrollLineLayout;

  /**
   * Its id is textView in camel case, unlike the snake_case ids of the other views, so bind looks
   * it up as R.id.textView.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView toadyList;

  /**
   * Two banners of different types are bound. topBanner is the XUI SimpleImageBanner and
   * topBanner2 is the app's BannerView, so code driving them must use each widget's own API.
   */
  @NonNull
  public final SimpleImageBanner topBanner;

  @NonNull
  public final BannerView topBanner2;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final LinearLayout topLayoutBox;

  @NonNull
  public final LinearLayout topNav;

  @NonNull
  public final TextView txtCity;

  private FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView btnLinghua, @NonNull LinearLayout cityLayout,
      @NonNull ImageView imgKefu, @NonNull MinFooter loadView, @NonNull RecyclerView recommendList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull NestedScrollView scrollLayout,
      @NonNull LinearLayout scrollLineLayout, @NonNull TextView textView,
      @NonNull RecyclerView toadyList, @NonNull SimpleImageBanner topBanner,
      @NonNull BannerView topBanner2, @NonNull ConstraintLayout topLayout,
      @NonNull LinearLayout topLayoutBox, @NonNull LinearLayout topNav, @NonNull TextView txtCity) {
    this.rootView = rootView;
    this.btnLinghua = btnLinghua;
    this.cityLayout = cityLayout;
    this.imgKefu = imgKefu;
    this.loadView = loadView;
    this.recommendList = recommendList;
    this.refreshLayout = refreshLayout;
    this.scrollLayout = scrollLayout;
    this.scrollLineLayout = scrollLineLayout;
    this.textView = textView;
    this.toadyList = toadyList;
    this.topBanner = topBanner;
    this.topBanner2 = topBanner2;
    this.topLayout = topLayout;
    this.topLayoutBox = topLayoutBox;
    this.topNav = topNav;
    this.txtCity = txtCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root itself. When attachToParent is
    // true, the root is added to parent afterwards and then bound.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it on the first missing view. For
    // example, with img_kefu and txt_city both absent, only img_kefu is reported because the
    // search stops there.
    missingId: {
      id = R.id.btn_linghua;
      // findViewById's result is cast to the declared type at this assignment. A view of another
      // class under this id therefore throws ClassCastException here rather than the missing-view
      // error.
      LottieAnimationView btnLinghua = rootView.findViewById(id);
      if (btnLinghua == null) {
        break missingId;
      }

      id = R.id.city_layout;
      LinearLayout cityLayout = rootView.findViewById(id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.img_kefu;
      ImageView imgKefu = rootView.findViewById(id);
      if (imgKefu == null) {
        break missingId;
      }

      id = R.id.load_view;
      MinFooter loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = rootView.findViewById(id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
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

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toady_list;
      RecyclerView toadyList = rootView.findViewById(id);
      if (toadyList == null) {
        break missingId;
      }

      id = R.id.top_banner;
      SimpleImageBanner topBanner = rootView.findViewById(id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.top_banner2;
      BannerView topBanner2 = rootView.findViewById(id);
      if (topBanner2 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_layout_box;
      LinearLayout topLayoutBox = rootView.findViewById(id);
      if (topLayoutBox == null) {
        break missingId;
      }

      id = R.id.top_nav;
      LinearLayout topNav = rootView.findViewById(id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = rootView.findViewById(id);
      if (txtCity == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root is cast here, so a root that is
      // not a LinearLayout fails with ClassCastException instead of the missing-view message.
      return new FragmentMainBinding((LinearLayout) rootView, btnLinghua, cityLayout, imgKefu,
          loadView, recommendList, refreshLayout, scrollLayout, scrollLineLayout, textView,
          toadyList, topBanner, topBanner2, topLayout, topLayoutBox, topNav, txtCity);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
