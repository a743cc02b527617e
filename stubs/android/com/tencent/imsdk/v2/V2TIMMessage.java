// Stand-in for Tencent IM (com.tencent.imsdk.v2): a small working replacement written from this app's
// calls; it talks over HTTP to the chat part of the backend stand-in (BASE_URL + "im/...").
package com.tencent.imsdk.v2;

/**
 * 一条单聊消息。服务端 im/* 只存文本，所以这里的消息都是文本消息。
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    private final long msgId;
    private final String sender;
    private final String userId;
    private final boolean self;
    private final long timestamp;
    private final V2TIMTextElem textElem;

    /**
     * @param msgId     服务端消息 id（递增）
     * @param sender    发送方 IM 用户 id
     * @param userId    会话对方的 IM 用户 id
     * @param self      是否是当前登录用户发出的
     * @param timestamp 秒
     */
    public V2TIMMessage(long msgId, String sender, String userId, boolean self, long timestamp, String text) {
        this.msgId = msgId;
        this.sender = sender;
        this.userId = userId;
        this.self = self;
        this.timestamp = timestamp;
        this.textElem = new V2TIMTextElem(text == null ? "" : text);
    }

    /** 服务端的数字 id，用于增量拉取 */
    public long getSeq() {
        return msgId;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userId;
    }

    public boolean isSelf() {
        return self;
    }

    /** 秒 */
    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return V2TIM_ELEM_TYPE_TEXT;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    /** 只有文本消息，没有自定义内容 */
    public V2TIMCustomElem getCustomElem() {
        return null;
    }
}
