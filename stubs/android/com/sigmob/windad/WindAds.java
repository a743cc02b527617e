// Stand-in for the Sigmob ads SDK (com.sigmob.windad): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    private static final WindAds sInstance = new WindAds();

    private int userAge;
    private boolean adult;
    private boolean personalizedAdvertisingOn;
    private WindAdOptions options;

    private WindAds() {
    }

    public static WindAds sharedAds() {
        return sInstance;
    }

    public void setUserAge(int age) {
        this.userAge = age;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        this.personalizedAdvertisingOn = on;
    }

    /** 记下配置；不连任何服务 */
    public boolean startWithOptions(Context context, WindAdOptions options) {
        this.options = options;
        return true;
    }
}
