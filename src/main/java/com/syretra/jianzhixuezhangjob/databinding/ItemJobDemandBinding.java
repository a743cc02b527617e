/*
 * Wraps the item_job_demand layout: a LinearLayout root and a single TextView. The inflate
 * overloads create the view tree and pass it to bind. bind performs the one lookup and either
 * returns a binding or throws, naming txt_demand.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class ItemJobDemandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDemand;

  private ItemJobDemandBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDemand) {
    this.rootView = rootView;
    this.txtDemand = txtDemand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobDemandBinding bind(@NonNull View rootView) {
    // Left unassigned here; the first statement of the labeled block assigns it before any break,
    // which satisfies Java's definite-assignment rule for its use after the block.
    int id;
    missingId: {
      id = R.id.txt_demand;
      TextView txtDemand = rootView.findViewById(id);
      if (txtDemand == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemJobDemandBinding((LinearLayout) rootView, txtDemand);
    }
    // The only path here is a missing txt_demand, so the message always names that id, in the form
    // package:id/txt_demand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
