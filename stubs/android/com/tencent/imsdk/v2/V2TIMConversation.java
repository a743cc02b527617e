// Stand-in for Tencent IM (com.tencent.imsdk.v2): a small working replacement written from this app's
// calls; it talks over HTTP to the chat part of the backend stand-in (BASE_URL + "im/...").
package com.tencent.imsdk.v2;

/**
 * 单聊会话，由 im/conversations 的一项 {peer, name, last_text, last_time, unread} 构成
 */
public class V2TIMConversation {
    private final String userId;
    private final String showName;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;
    /** 本机置顶 */
    boolean pinned;

    public V2TIMConversation(String userId, String showName, int unreadCount, V2TIMMessage lastMessage) {
        this.userId = userId;
        this.showName = showName;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
    }

    /** 会话 id：单聊为 "c2c_" + 对方 id */
    public String getConversationID() {
        return "c2c_" + userId;
    }

    public String getUserID() {
        return userId;
    }

    /** 对方的昵称，服务端不知道时为对方的 IM id */
    public String getShowName() {
        return showName;
    }

    /** 服务端没有头像资料 */
    public String getFaceUrl() {
        // This is always empty here, whereas the real SDK gives the peer's avatar URL.
        return "";
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** 没有消息时为 null */
    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
