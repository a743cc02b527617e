/*
 * Fetches a splash ad into a container and shows it, retrying the fetch itself when the SDK
 * reports no ad. loadAd resets the attempt counter and calls realLoadAd. realLoadAd counts each
 * attempt, gives up with onFail once limitCount is passed, and otherwise builds a new SplashAD and
 * calls fetchAndShowIn. Each attempt calls the caller's onLoad; onADPresent maps to onShow and
 * onADDismissed to onSuccess.
 */
package com.syretra.jianzhixuezhangjob.extend.ads.gtdad;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GTDSplashUtils {
    //代码位ID
    private String mCodeId;
    private ViewGroup mSplashAdContainer;
    private Context mContext;
    //开屏广告
    private SplashAD splashAD;
    //次数
    private int loadCount = 0;
    /**
     * With limitCount at 3, attempts 1 to 3 fetch and the fourth realLoadAd call reports onFail;
     * no-fill is the only event that retries.
     */
    private int limitCount = 3;

    public GTDSplashUtils init(Context context) {
        mContext = context;
        return this;
    }

    //回调
    public interface OnCallBack {
        //开始加载
        void onLoad();

        //显示成功
        void onShow();

        //关闭
        void onSuccess();

        //失败
        void onFail();
    }

    /**
     * 加载开屏广告
     *
     * @param codeId            广告位识别码
     * @param splashContainer   开屏父布局
     * @param onCallBack        回调
     */
    public void loadAd(String codeId, FrameLayout splashContainer, final OnCallBack onCallBack) {
        // Reset so that a reused instance gets all three attempts again.
        loadCount = 0;
        realLoadAd(codeId, splashContainer, onCallBack);
    }

    public void realLoadAd(String codeId, FrameLayout splashContainer, final OnCallBack onCallBack) {

        loadCount = loadCount + 1;
        if (loadCount > limitCount) {
            onCallBack.onFail();
            return;
        }

        // Sent on every attempt, so the caller may receive onLoad up to three times per loadAd.
        onCallBack.onLoad();
        //广点通
        mCodeId = codeId;
        mSplashAdContainer = splashContainer;

        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                Log.e("GTDAD", "SplashADDismissed");
                onCallBack.onSuccess();
            }

            @Override
            public void onNoAD(AdError adError) {
                String loadSplashADFail = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                        adError.getErrorCode(), adError.getErrorMsg());
                Log.e("GTDAD", loadSplashADFail);
                // 没有广告时重试，超过次数后 realLoadAd 回调 onFail
                realLoadAd(codeId, splashContainer, onCallBack);
            }

            @Override
            public void onADPresent() {
                Log.e("GTDAD", "SplashADPresent");
                onCallBack.onShow();
            }

            @Override
            public void onADClicked() {
                Object clickUrl = "";
                // splashAD is the field assigned at the end of realLoadAd, so it refers to the
                // latest attempt's ad.
                if (null != splashAD.getExtraInfo()) {
                    clickUrl = splashAD.getExtraInfo().get("clickUrl");
                }

                Log.e("GTDAD", "SplashADClicked clickUrl: " + clickUrl);
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                Log.e("GTDAD", "SplashADTick " + millisUntilFinished + "ms");

            }


            @Override
            public void onADExposure() {
                Log.e("GTDAD", "SplashADExposure");

            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                Log.e("GTDAD", "SplashADPresent");

            }
        };

        // Each attempt creates a new SplashAD, which replaces the previous one in the field.
        splashAD = new SplashAD(mContext, mCodeId, listener, 0);
        splashAD.fetchAndShowIn(mSplashAdContainer);
    }
}
