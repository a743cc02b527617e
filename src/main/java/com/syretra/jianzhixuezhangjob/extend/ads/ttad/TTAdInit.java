/*
 * Starts the Pangle ad SDK once per process, using the app's label as its name. The result is only
 * logged.
 */
package com.syretra.jianzhixuezhangjob.extend.ads.ttad;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲初始化类
 */
public class TTAdInit {
    private final static String TAG = "TTAdInit";
    /**
     * Set as soon as the SDK init call is made, before either callback arrives. Later `init` calls
     * return at once whether that start succeeded or failed.
     */
    private static boolean sInit = false;

    /**
     * 初始化穿山甲广告
     *
     * @param context App应用上下文
     * @param aid     穿山甲的AppID
     */
    public static void init(final Context context, String aid) {
        if (!sInit) {
            Log.d(TAG, "穿山甲初始化");
            // The app name is the application label as shown by the package manager.
            String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(aid)
                    .appName(appName)
                    .build(), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    Log.d(TAG, "穿山甲初始化成功");
                }

                @Override
                public void fail(int code, String msg) {
                    Log.e(TAG, "穿山甲初始化失败 " + code + " " + msg);
                }
            });
            sInit = true;
        }
    }

}
