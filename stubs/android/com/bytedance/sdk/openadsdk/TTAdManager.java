// Stand-in for the Pangle / ByteDance ads SDK (com.bytedance.sdk.openadsdk): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
