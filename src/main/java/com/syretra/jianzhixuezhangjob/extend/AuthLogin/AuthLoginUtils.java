/*
 * Wraps the carrier SDK for one-tap login. `preLogin` fetches the masked number and keeps it in
 * MMKV, `showActivity` opens the login page, and that page reads the number back through
 * `getMaskedNumber`. `close()` finishes whichever page is currently tracked.
 */
package com.syretra.jianzhixuezhangjob.extend.AuthLogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mobile.auth.CarrierAuthHelper;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;

/**
 * 本机号码一键登录。预取号成功后在 MMKV 记下 "AuthPreLogin"（掩码号码），
 * ToolUtils.goLogin 看到它就打开一键登录页，否则打开 LoginActivity。
 */
public class AuthLoginUtils {
    public static final String KEY_PRE_LOGIN = "AuthPreLogin";

    public interface OnPreLoginCallBackListener {
        void onSuccess();

        void onFail();
    }

    /**
     * 预取号（可在子线程调用，回调在主线程）
     */
    public static void preLogin(Context context, OnPreLoginCallBackListener listener) {
        // A success stores the returned value under KEY_PRE_LOGIN. A failure removes the key, so a
        // value from an earlier run cannot survive a failed fetch.
        CarrierAuthHelper.preGetNumber(context, (code, message, value) -> {
            if (code == CarrierAuthHelper.CODE_SUCCESS) {
                MMKVUtils.put(KEY_PRE_LOGIN, value);
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                MMKVUtils.remove(KEY_PRE_LOGIN);
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    /**
     * 打开一键登录页
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, AuthLoginActivity.class);
        // A context that is not an Activity, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 关闭一键登录页（登录成功后调用）
     */
    public static void close() {
        AuthLoginActivity.closePage();
    }

    /** 预取号得到的掩码号码 */
    static String getMaskedNumber() {
        // Returns the default passed here when no pre-fetch has succeeded, so the page shows that
        // default as its number.
        return MMKVUtils.getString(KEY_PRE_LOGIN, "");
    }
}
