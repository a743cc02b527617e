/*
 * Initializes the ad SDK at most once per process, using the app id from the first call; sInit
 * turns every later call into a no-op.
 */
package com.syretra.jianzhixuezhangjob.extend.ads.gtdad;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.xuexiang.xutil.common.logger.Logger;

/**
 * 优量汇初始化类
 */
public class GTDADInit {
    private final static String TAG = "GTDADInit";
    private static boolean sInit = false;

    /**
     * 初始化优量汇广告
     *
     * @param context App应用上下文
     * @param aid     优量汇的AppID
     */
    public static void init(final Context context, String aid) {
        if (!sInit) {
            Logger.dTag("GTDAD", "优量汇初始化");
            // sInit is set only after this returns, so if it throws, a later call tries again.
            GDTAdSdk.init(context, aid);
            sInit = true;
        }
    }

}
