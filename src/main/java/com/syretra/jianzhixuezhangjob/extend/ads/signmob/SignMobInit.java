/*
 * Starts the Sigmob SDK with the given app id and key, after setting user profile and
 * personalization flags on the shared WindAds instance.
 */
package com.syretra.jianzhixuezhangjob.extend.ads.signmob;

import android.content.Context;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;

public class SignMobInit {

    public static void init(Context context, String appId, String appKey) {
        WindAds ads = WindAds.sharedAds();
        ads.setUserAge(18);
        ads.setAdult(true);
        ads.setPersonalizedAdvertisingOn(true);
        WindAdOptions options = new WindAdOptions(appId, appKey);
        // The custom controller returns false for both location and phone-state access, so the SDK
        // is told to use neither.
        options.setCustomController(new WindCustomController() {
            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }
        });
        ads.startWithOptions(context, options);
    }

}
