// Stand-in for the Sigmob ads SDK (com.sigmob.windad): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.sigmob.windad;

import android.content.Context;

/**
 * 广告设置都不用记：不连任何服务
 */
public class WindAds {
    private static final WindAds sInstance = new WindAds();

    private WindAds() {
    }

    public static WindAds sharedAds() {
        return sInstance;
    }

    public void setUserAge(int age) {
    }

    public void setAdult(boolean adult) {
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        return true;
    }
}
