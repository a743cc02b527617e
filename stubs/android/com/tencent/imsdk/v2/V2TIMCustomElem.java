// Stand-in for Tencent IM (com.tencent.imsdk.v2): a small working replacement written from this app's
// calls; it talks over HTTP to the chat part of the backend stand-in (BASE_URL + "im/...").
package com.tencent.imsdk.v2;

/**
 * 自定义消息内容。这个替身的服务端只存文本，自定义消息都按文本收发，
 * 所以这里只保留会话列表读取的描述。
 */
public class V2TIMCustomElem {
    private final String description;

    public V2TIMCustomElem(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
