/*
 * Wraps the item_chat layout so callers reach its root LinearLayout and eight child views through
 * final typed fields instead of repeated lookups. Both inflate overloads lead to bind, which can
 * also be called directly on a view tree that was inflated elsewhere. bind resolves each child by
 * id once, in the order the fields are declared. It then either returns a fully populated instance
 * or throws, so no field of a returned binding is null. The instance holds no other state, and
 * each call builds a new binding.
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

import com.syretra.jianzhixuezhangjob.R;

public final class ItemChatBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReceiveMsg;

  @NonNull
  public final ImageView imgSendMsg;

  @NonNull
  public final LinearLayout receiveLayout;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtReceiveMsg;

  @NonNull
  public final TextView txtSendMsg;

  /**
   * Private, so instances only come from bind, after every argument has been checked for null.
   */
  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgReceiveMsg,
      @NonNull ImageView imgSendMsg, @NonNull LinearLayout receiveLayout,
      @NonNull LinearLayout sendLayout, @NonNull TextView txtDate, @NonNull TextView txtDateEnd,
      @NonNull TextView txtReceiveMsg, @NonNull TextView txtSendMsg) {
    this.rootView = rootView;
    this.imgReceiveMsg = imgReceiveMsg;
    this.imgSendMsg = imgSendMsg;
    this.receiveLayout = receiveLayout;
    this.sendLayout = sendLayout;
    this.txtDate = txtDate;
    this.txtDateEnd = txtDateEnd;
    this.txtReceiveMsg = txtReceiveMsg;
    this.txtSendMsg = txtSendMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from that parent without adding it. Any attachment happens on the next line, so a
    // caller passing true must also supply a non-null parent.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_receive_msg;
      ImageView imgReceiveMsg = rootView.findViewById(id);
      if (imgReceiveMsg == null) {
        break missingId;
      }

      id = R.id.img_send_msg;
      ImageView imgSendMsg = rootView.findViewById(id);
      if (imgSendMsg == null) {
        break missingId;
      }

      id = R.id.receive_layout;
      LinearLayout receiveLayout = rootView.findViewById(id);
      if (receiveLayout == null) {
        break missingId;
      }

      id = R.id.send_layout;
      LinearLayout sendLayout = rootView.findViewById(id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_date_end;
      TextView txtDateEnd = rootView.findViewById(id);
      if (txtDateEnd == null) {
        break missingId;
      }

      id = R.id.txt_receive_msg;
      TextView txtReceiveMsg = rootView.findViewById(id);
      if (txtReceiveMsg == null) {
        break missingId;
      }

      id = R.id.txt_send_msg;
      TextView txtSendMsg = rootView.findViewById(id);
      if (txtSendMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when all eight children were found.
      return new ItemChatBinding((LinearLayout) rootView, imgReceiveMsg, imgSendMsg, receiveLayout,
          sendLayout, txtDate, txtDateEnd, txtReceiveMsg, txtSendMsg);
    }
    // Reached only through a break, with id holding the first view that was not found. For
    // example, if send_layout is absent, the two image lookups and receive_layout succeed, id is
    // R.id.send_layout, and the message ends with a name of the form package:id/send_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
