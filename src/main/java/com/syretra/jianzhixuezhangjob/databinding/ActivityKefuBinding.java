/*
 * Typed access to the three views of activity_kefu under a LinearLayout root. inflate builds the
 * layout and hands the root to bind. bind finds each view by id and throws a NullPointerException
 * naming the first one missing.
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
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

/**
 * Views of activity_kefu: the back button and title of the advisor page, and the chat view.
 */
public final class ActivityKefuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatView chatView;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  /**
   * Called only by bind, once all three views are found.
   */
  private ActivityKefuBinding(@NonNull LinearLayout rootView, @NonNull ChatView chatView,
      @NonNull LinearLayout navBack, @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.navBack = navBack;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent to get its layout params. It is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first of the 3 views that is missing.
   */
  @NonNull
  public static ActivityKefuBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the return and leaves id set to the view that was
    // not found. The code after the block turns that id into the error message.
    missingId: {
      id = R.id.chat_view;
      ChatView chatView = rootView.findViewById(id);
      if (chatView == null) {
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

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ActivityKefuBinding((LinearLayout) rootView, chatView, navBack, navTitle);
    }
    // For example, com.syretra.jianzhixuezhangjob:id/nav_title when the nav_title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
