// Stand-in for TUICore (com.tencent.qcloud.tuicore): a small working replacement of Tencent IM's login
// written from this app's calls; the chat stand-in talks over HTTP to the chat part of the backend
// stand-in, whose address is handed over here.
package com.tencent.qcloud.tuicore;

import com.tencent.imsdk.v2.ImServer;
import com.tencent.imsdk.v2.V2TIMCallback;

/**
 * IM 登录。真实 SDK 用 sdkAppId 指定 IM 服务，这个替身用 serverUrl（后台根地址，im/* 在它下面）。
 * 后台没有校验 userSig 的接口，这里只检查它不为空。
 */
public class TUILogin {

    /**
     * @param serverUrl 后台根地址，如 "http://127.0.0.1:8800/"
     * @param userId    IM 用户 id
     * @param userSig   IM 登录签名
     */
    public static void login(String serverUrl, String userId, String userSig, V2TIMCallback callback) {
        if (serverUrl == null || serverUrl.isEmpty() || userId == null || userId.isEmpty()
                || userSig == null || userSig.isEmpty()) {
            ImServer.main().post(() -> {
                if (callback != null) {
                    callback.onError(6017, "invalid parameters");
                }
            });
            return;
        }
        ImServer.login(serverUrl, userId);
        ImServer.main().post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public static void logout(V2TIMCallback callback) {
        ImServer.logout();
        ImServer.main().post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /** 当前登录的 IM 用户 id，未登录为 null */
    public static String getLoginUser() {
        return ImServer.getLoginUser();
    }
}
