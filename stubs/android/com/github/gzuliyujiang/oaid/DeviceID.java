// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid): a small working replacement written from this app's calls.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

/**
 * 获取 OAID。本机没有厂商的 OAID 服务，用本机的 ANDROID_ID 作为设备标识，在主线程回调；取不到时回调 onOAIDGetError。
 */
public final class DeviceID {

    private DeviceID() {
    }

    public static void getOAID(Context context, final IGetter getter) {
        if (getter == null) {
            return;
        }
        final String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (id == null || id.isEmpty()) {
                    getter.onOAIDGetError(new IllegalStateException("no device id on this device"));
                } else {
                    getter.onOAIDGetComplete(id);
                }
            }
        });
    }
}
