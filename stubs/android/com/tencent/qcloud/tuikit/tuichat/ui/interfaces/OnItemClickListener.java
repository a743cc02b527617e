// Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat): a small working replacement written
// from this app's calls; it talks (through the Tencent IM stand-in) over HTTP to the chat part of the
// backend stand-in (BASE_URL + "im/...").
package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * 消息列表的点击回调。position 是列表里的位置（第 0 行是列表头，消息从 1 开始）。
 */
public interface OnItemClickListener {

    void onMessageLongClick(View view, int position, TUIMessageBean messageInfo);

    void onUserIconClick(View view, int position, TUIMessageBean messageInfo);

    void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo);

    void onReEditRevokeMessage(View view, int position, TUIMessageBean messageInfo);

    void onRecallClick(View view, int position, TUIMessageBean messageInfo);
}
