/*
 * Wraps the dialog_lottery_fail layout in a holder of seven typed views under a LinearLayout root,
 * among them text views, images, a FrameLayout container and a nested LinearLayout. The inflate
 * overloads create the tree and call bind, which looks the views up in a fixed order and builds
 * the holder only when all seven are present. The fields are final, so one binding always refers
 * to one view tree.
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

public final class DialogLotteryFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView closeTime;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final LinearLayout mainBox;

  @NonNull
  public final TextView txtMessage;

  private DialogLotteryFailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnPositive, @NonNull TextView closeTime,
      @NonNull FrameLayout expressContainer, @NonNull ImageView imgCoin,
      @NonNull LinearLayout mainBox, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPositive = btnPositive;
    this.closeTime = closeTime;
    this.expressContainer = expressContainer;
    this.imgCoin = imgCoin;
    this.mainBox = mainBox;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root comes back unattached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater; the addView below does it, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_lottery_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryFailBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view. Example: if btnClose and
      // btnPositive exist but closeTime does not, id becomes R.id.closeTime, the remaining four
      // are never searched, and the error names only closeTime.
      ImageView btnClose = rootView.findViewById(R.id.btnClose);
      if (btnClose == null) {
        id = R.id.btnClose;
        break missingId;
      }

      TextView btnPositive = rootView.findViewById(R.id.btnPositive);
      if (btnPositive == null) {
        id = R.id.btnPositive;
        break missingId;
      }

      TextView closeTime = rootView.findViewById(R.id.closeTime);
      if (closeTime == null) {
        id = R.id.closeTime;
        break missingId;
      }

      FrameLayout expressContainer = rootView.findViewById(R.id.express_container);
      if (expressContainer == null) {
        id = R.id.express_container;
        break missingId;
      }

      ImageView imgCoin = rootView.findViewById(R.id.imgCoin);
      if (imgCoin == null) {
        id = R.id.imgCoin;
        break missingId;
      }

      LinearLayout mainBox = rootView.findViewById(R.id.mainBox);
      if (mainBox == null) {
        id = R.id.mainBox;
        break missingId;
      }

      TextView txtMessage = rootView.findViewById(R.id.txtMessage);
      if (txtMessage == null) {
        id = R.id.txtMessage;
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new DialogLotteryFailBinding((LinearLayout) rootView, btnClose, btnPositive, closeTime,
          expressContainer, imgCoin, mainBox, txtMessage);
    }
    // getResourceName yields a package:type/entry string, here ending in id/ and the view's name,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
