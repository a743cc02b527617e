/*
 * Gives typed access to the dialog_loading_min layout, a LinearLayout root holding one ImageView,
 * img_load. Either inflate overload inflates the layout and hands the tree to bind, which resolves
 * img_load and stores both views in final fields.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class DialogLoadingMinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLoad;

  private DialogLoadingMinBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLoad) {
    this.rootView = rootView;
    this.imgLoad = imgLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingMinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand in the next step; when attachToParent is true, a null parent
    // fails there with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_loading_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingMinBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ImageView imgLoad = rootView.findViewById(R.id.img_load);
      if (imgLoad == null) {
        id = R.id.img_load;
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogLoadingMinBinding((LinearLayout) rootView, imgLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
