// Stand-in for Tencent IM (com.tencent.imsdk.v2): a small working replacement written from this app's
// calls; it talks over HTTP to the chat part of the backend stand-in (BASE_URL + "im/...").
package com.tencent.imsdk.v2;

/**
 * IM 入口。登录见 TUILogin（替身里登录状态保存在 ImServer）。
 */
public class V2TIMManager {
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }
}
