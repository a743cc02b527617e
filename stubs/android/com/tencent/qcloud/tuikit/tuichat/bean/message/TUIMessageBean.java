// Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat): a small working replacement written
// from this app's calls; it talks (through the Tencent IM stand-in) over HTTP to the chat part of the
// backend stand-in (BASE_URL + "im/...").
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 界面上的一条消息
 */
public class TUIMessageBean {
    private final V2TIMMessage message;

    public TUIMessageBean(V2TIMMessage message) {
        this.message = message;
    }

    /** 消息文字 */
    public String getExtra() {
        return message.getTextElem().getText();
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public String getSender() {
        return message.getSender();
    }
}
