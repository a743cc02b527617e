/*
 * Stores the login token in MMKVUtils under "userToken". HttpUtils reads it through hasToken and
 * getToken to add the request header. handleLoginSuccess saves a new token and announces the login
 * over RxBusUtils.
 */
package com.syretra.jianzhixuezhangjob.utils;

import android.text.TextUtils;

import com.syretra.jianzhixuezhangjob.adapter.entity.UserEvent;

/**
 * 登录凭证（userToken）管理，保存在 MMKVUtils 中
 */
public final class TokenUtils {
    private TokenUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static final String KEY_TOKEN = "userToken";

    public static boolean hasToken() {
        // Both null and empty count as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 未登录时返回空字符串
     */
    public static String getToken() {
        return MMKVUtils.getString(KEY_TOKEN, "");
    }

    public static void clearToken() {
        // Removes only the stored value; no UserEvent is posted here.
        MMKVUtils.remove(KEY_TOKEN);
    }

    /**
     * 登录成功：保存凭证并通知各页面（UserEvent 1 登录）；凭证为空时返回 false
     */
    public static boolean handleLoginSuccess(String token) {
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        // Saved before the event is posted, so subscribers that send requests already carry the
        // new token.
        MMKVUtils.put(KEY_TOKEN, token);
        RxBusUtils.get().post(new UserEvent().setStatus(1));
        return true;
    }
}
