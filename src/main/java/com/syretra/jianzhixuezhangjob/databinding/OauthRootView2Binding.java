/*
 * Binds the oauth_root_view2 layout to typed fields. inflate builds the view tree from that layout
 * and hands its root to bind, which looks up each of the seven child views by ID and passes them,
 * with the root, to the private constructor. The result exposes the root through getRoot and the
 * children as public final fields, so callers reach views without their own findViewById calls. If
 * the layout lacks any listed ID, bind throws rather than returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class OauthRootView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cmccOuathFeedback;

  @NonNull
  public final ImageView cmccOuathImageLogo;

  @NonNull
  public final RelativeLayout cmccOuathNaviContainer;

  @NonNull
  public final LinearLayout cmccOuathNaviReturn;

  @NonNull
  public final TextView cmccOuathNaviTitle;

  @NonNull
  public final TextView cmccOuathOtherWay;

  @NonNull
  public final TextView cmccOuathStateText;

  private OauthRootView2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView cmccOuathFeedback, @NonNull ImageView cmccOuathImageLogo,
      @NonNull RelativeLayout cmccOuathNaviContainer, @NonNull LinearLayout cmccOuathNaviReturn,
      @NonNull TextView cmccOuathNaviTitle, @NonNull TextView cmccOuathOtherWay,
      @NonNull TextView cmccOuathStateText) {
    this.rootView = rootView;
    this.cmccOuathFeedback = cmccOuathFeedback;
    this.cmccOuathImageLogo = cmccOuathImageLogo;
    this.cmccOuathNaviContainer = cmccOuathNaviContainer;
    this.cmccOuathNaviReturn = cmccOuathNaviReturn;
    this.cmccOuathNaviTitle = cmccOuathNaviTitle;
    this.cmccOuathOtherWay = cmccOuathOtherWay;
    this.cmccOuathStateText = cmccOuathStateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OauthRootView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OauthRootView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only supplies layout params here.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.oauth_root_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OauthRootView2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one
    int id;
    // Each lookup sets id first, so a break out of this block leaves id naming the first view not
    // found, and later lookups are skipped. For example, a missing cmcc_ouath_navi_container stops
    // the walk before cmcc_ouath_navi_return is tried.
    missingId: {
      id = R.id.cmcc_ouath_feedback;
      TextView cmccOuathFeedback = rootView.findViewById(id);
      if (cmccOuathFeedback == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_image_logo;
      ImageView cmccOuathImageLogo = rootView.findViewById(id);
      if (cmccOuathImageLogo == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_navi_container;
      RelativeLayout cmccOuathNaviContainer = rootView.findViewById(id);
      if (cmccOuathNaviContainer == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_navi_return;
      LinearLayout cmccOuathNaviReturn = rootView.findViewById(id);
      if (cmccOuathNaviReturn == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_navi_title;
      TextView cmccOuathNaviTitle = rootView.findViewById(id);
      if (cmccOuathNaviTitle == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_other_way;
      TextView cmccOuathOtherWay = rootView.findViewById(id);
      if (cmccOuathOtherWay == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_state_text;
      TextView cmccOuathStateText = rootView.findViewById(id);
      if (cmccOuathStateText == null) {
        break missingId;
      }

      return new OauthRootView2Binding((RelativeLayout) rootView, cmccOuathFeedback,
          cmccOuathImageLogo, cmccOuathNaviContainer, cmccOuathNaviReturn, cmccOuathNaviTitle,
          cmccOuathOtherWay, cmccOuathStateText);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
