// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid): a small working replacement written from this app's calls.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 获取 OAID。本机没有任何厂商的 OAID 服务，所以总是在主线程回调 onOAIDGetError。
 */
public final class DeviceID {

    private DeviceID() {
    }

    public static void getOAID(Context context, final IGetter getter) {
        if (getter == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported: no OAID provider on this device"));
            }
        });
    }
}
