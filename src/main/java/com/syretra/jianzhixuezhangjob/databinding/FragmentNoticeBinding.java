/*
 * Binds the fragment_notice layout to seventeen typed child views under a LinearLayout root: one
 * Button, one ImageView, six LinearLayouts, a RecyclerView, a SwipeRefreshLayout, a
 * NestedScrollView and six TextViews. inflate builds the tree and passes its root to bind, which
 * resolves every child by id and throws on the first one absent. A returned binding therefore
 * never holds a null field. The class keeps no state beyond these final references.
 */
package com.syretra.jianzhixuezhangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.R;

public final class FragmentNoticeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every bound child is searched for beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView imgPushClose;

  @NonNull
  public final LinearLayout lineKefu;

  @NonNull
  public final LinearLayout lineLogin;

  @NonNull
  public final LinearLayout lineNotice;

  @NonNull
  public final LinearLayout linePush;

  @NonNull
  public final LinearLayout linePushOpen;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh_layout and scroll_layout ids are also bound by FragmentMainBinding. findViewById
   * searches only within the given root, so the two bindings resolve separate views.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final LinearLayout scrollLineLayout;

  @NonNull
  public final TextView txtJobTitle;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final TextView txtNoticeMsg;

  @NonNull
  public final TextView txtNoticeNoread;

  @NonNull
  public final TextView txtReceiveMsg;

  @NonNull
  public final TextView txtUnread;

  private FragmentNoticeBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull ImageView imgPushClose, @NonNull LinearLayout lineKefu,
      @NonNull LinearLayout lineLogin, @NonNull LinearLayout lineNotice,
      @NonNull LinearLayout linePush, @NonNull LinearLayout linePushOpen,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollLayout, @NonNull LinearLayout scrollLineLayout,
      @NonNull TextView txtJobTitle, @NonNull TextView txtNickname, @NonNull TextView txtNoticeMsg,
      @NonNull TextView txtNoticeNoread, @NonNull TextView txtReceiveMsg,
      @NonNull TextView txtUnread) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.imgPushClose = imgPushClose;
    this.lineKefu = lineKefu;
    this.lineLogin = lineLogin;
    this.lineNotice = lineNotice;
    this.linePush = linePush;
    this.linePushOpen = linePushOpen;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollLayout = scrollLayout;
    this.scrollLineLayout = scrollLineLayout;
    this.txtJobTitle = txtJobTitle;
    this.txtNickname = txtNickname;
    this.txtNoticeMsg = txtNoticeMsg;
    this.txtNoticeNoread = txtNoticeNoread;
    this.txtReceiveMsg = txtReceiveMsg;
    this.txtUnread = txtUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached and no parent layout params are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than parent. addView then
    // attaches that root, only when requested, before bind runs.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out leaves it on the first view not found. For
    // example, if line_push_open is missing, the error names it, and recycler_view and the later
    // ids are never searched.
    missingId: {
      id = R.id.btn_login;
      // findViewById's result is cast to the declared type, so an id bound to a different view
      // class throws ClassCastException instead of the missing-view error.
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.img_push_close;
      ImageView imgPushClose = rootView.findViewById(id);
      if (imgPushClose == null) {
        break missingId;
      }

      id = R.id.line_kefu;
      LinearLayout lineKefu = rootView.findViewById(id);
      if (lineKefu == null) {
        break missingId;
      }

      id = R.id.line_login;
      LinearLayout lineLogin = rootView.findViewById(id);
      if (lineLogin == null) {
        break missingId;
      }

      id = R.id.line_notice;
      LinearLayout lineNotice = rootView.findViewById(id);
      if (lineNotice == null) {
        break missingId;
      }

      id = R.id.line_push;
      LinearLayout linePush = rootView.findViewById(id);
      if (linePush == null) {
        break missingId;
      }

      id = R.id.line_push_open;
      LinearLayout linePushOpen = rootView.findViewById(id);
      if (linePushOpen == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.txt_job_title;
      TextView txtJobTitle = rootView.findViewById(id);
      if (txtJobTitle == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      TextView txtNickname = rootView.findViewById(id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txt_notice_msg;
      TextView txtNoticeMsg = rootView.findViewById(id);
      if (txtNoticeMsg == null) {
        break missingId;
      }

      id = R.id.txt_notice_noread;
      TextView txtNoticeNoread = rootView.findViewById(id);
      if (txtNoticeNoread == null) {
        break missingId;
      }

      id = R.id.txt_receive_msg;
      TextView txtReceiveMsg = rootView.findViewById(id);
      if (txtReceiveMsg == null) {
        break missingId;
      }

      id = R.id.txt_unread;
      TextView txtUnread = rootView.findViewById(id);
      if (txtUnread == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new FragmentNoticeBinding((LinearLayout) rootView, btnLogin, imgPushClose, lineKefu,
          lineLogin, lineNotice, linePush, linePushOpen, recyclerView, refreshLayout, scrollLayout,
          scrollLineLayout, txtJobTitle, txtNickname, txtNoticeMsg, txtNoticeNoread, txtReceiveMsg,
          txtUnread);
    }
    // getResourceName gives the id's full package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
