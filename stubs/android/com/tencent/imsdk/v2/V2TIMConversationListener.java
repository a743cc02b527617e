// Stand-in for Tencent IM (com.tencent.imsdk.v2): a small working replacement written from this app's
// calls; it talks over HTTP to the chat part of the backend stand-in (BASE_URL + "im/...").
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * 会话变化监听，由 V2TIMConversationManager 轮询 im/conversations 发现变化时回调（主线程）
 */
public abstract class V2TIMConversationListener {

    /** 出现了新的会话 */
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    /** 已有会话的最后一条消息或未读数变化 */
    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    /** 会话未读总数变化 */
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
