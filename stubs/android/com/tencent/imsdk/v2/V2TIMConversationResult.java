// Stand-in for Tencent IM (com.tencent.imsdk.v2): a small working replacement written from this app's
// calls; it talks over HTTP to the chat part of the backend stand-in (BASE_URL + "im/...").
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * 分页拉取会话列表的结果
 */
public class V2TIMConversationResult {
    private final long nextSeq;
    private final List<V2TIMConversation> conversationList;

    public V2TIMConversationResult(long nextSeq, List<V2TIMConversation> conversationList) {
        this.nextSeq = nextSeq;
        this.conversationList = conversationList;
    }

    /** 下一页的起点 */
    public long getNextSeq() {
        return nextSeq;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}
