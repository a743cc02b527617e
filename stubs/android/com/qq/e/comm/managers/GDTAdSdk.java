// Stand-in for the GDT / Tencent ads SDK (com.qq.e): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    private GDTAdSdk() {
    }

    /** 不连任何服务 */
    public static void init(Context context, String appId) {
    }
}
