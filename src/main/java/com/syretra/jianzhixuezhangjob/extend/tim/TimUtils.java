/*
 * Logs the current user into the Tencent IM service. It asks the backend's user/info for the IM
 * account and signature, then passes them to TUILogin. Every failure is only logged and nothing
 * retries, so `login()` has to be called again.
 */
package com.syretra.jianzhixuezhangjob.extend.tim;

import android.util.Log;

import com.syretra.jianzhixuezhangjob.MyApp;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.TUILogin;

/**
 * IM 登录：从 user/info 取 IM 账号（im_user）和签名（usersig），再登录聊天服务（在后台 MyApp.BASE_URL 下）
 */
public class TimUtils {
    private static final String TAG = "timchat";

    public static void login() {
        // Without a login token there is no user to look up, so nothing is requested.
        if (!TokenUtils.hasToken()) {
            return;
        }
        HttpUtils.obtain().post("user/info", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // The response counts only when its status is exactly 1. Any other status, or a
                // null result, stops the login silently.
                if (result == null || !result.getInt("status").equals(1)) {
                    return;
                }
                Record data = ToolUtils.getRecord(result.getStr("data"));
                // An empty im_user means the account has no IM identity, so no login is attempted.
                if (data == null || data.getStr("im_user").isEmpty()) {
                    return;
                }
                // MyApp.BASE_URL, im_user and usersig are passed straight from the response.
                // `data` is captured so the success log can name the account.
                TUILogin.login(MyApp.BASE_URL, data.getStr("im_user"), data.getStr("usersig"), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "im login " + data.getStr("im_user"));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "im login failed " + code + " " + desc);
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                Log.e(TAG, "im login: " + errorMsg);
            }
        });
    }
}
