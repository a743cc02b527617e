// Stand-in for Tencent IM (com.tencent.imsdk.v2): a small working replacement written from this app's
// calls; it talks over HTTP to the chat part of the backend stand-in (BASE_URL + "im/...").
package com.tencent.imsdk.v2;

/**
 * 无返回值的回调（在主线程回调）
 */
public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
