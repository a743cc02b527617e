// Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat): a small working replacement written
// from this app's calls; it talks (through the Tencent IM stand-in) over HTTP to the chat part of the
// backend stand-in (BASE_URL + "im/...").
package com.tencent.qcloud.tuikit.tuichat.bean;

/**
 * 会话信息：单聊对方的 IM 用户 id
 */
public class ChatInfo {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
