// Stand-in for the carrier one-click sign-in SDK behind extend/AuthLogin/AuthLoginUtils: a plain
// replacement (the carrier service is not rebuilt). This machine has no SIM card or carrier network:
// pre-fetching the number succeeds with a masked placeholder so the sign-in page can show, and getting
// the sign-in token (the real number) always fails.
package com.mobile.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class CarrierAuthHelper {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_UNAVAILABLE = -1;

    /** 本机号码的掩码占位（拿不到真实号码） */
    public static final String MASKED_NUMBER = "1** **** ****";

    public interface ResultListener {
        /** 主线程回调；code 为 CODE_SUCCESS 时 value 是结果（掩码号码或登录 token） */
        void onResult(int code, String message, String value);
    }

    private CarrierAuthHelper() {
    }

    /** 预取号：返回掩码号码 */
    public static void preGetNumber(Context context, ResultListener listener) {
        post(listener, CODE_SUCCESS, "预取号成功", MASKED_NUMBER);
    }

    /** 取号登录 token：没有运营商网络，总是失败 */
    public static void getLoginToken(Context context, ResultListener listener) {
        post(listener, CODE_UNAVAILABLE, "本机号码一键登录暂不可用，请使用其他方式登录", null);
    }

    private static void post(ResultListener listener, int code, String message, String value) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(code, message, value));
    }
}
