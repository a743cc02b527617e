// Stand-in for the GDT / Tencent ads SDK (com.qq.e): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * 开屏广告：fetchAndShowIn 在容器里放一个灰底「广告」占位，主线程依次回调
 * onADLoaded、onADPresent、onADExposure、onADTick，SHOW_MILLIS 后移除占位并回调 onADDismissed。
 * 广告位 ID 不是数字（后台配了不存在的广告位）时没有广告：只回调 onNoAD。
 */
public class SplashAD {
    /** 占位显示的时长 */
    public static final long SHOW_MILLIS = 1000;

    private final String mPosId;
    private final SplashADListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> mExtraInfo = new HashMap<>();

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        mPosId = posId;
        mListener = listener;
    }

    /**
     * Only a null or non-numeric posId gives no ad; otherwise a gray placeholder always shows for
     * SHOW_MILLIS and fetchDelay is ignored, while the real SDK fetches over the network and can
     * fail otherwise.
     */
    public void fetchAndShowIn(final ViewGroup container) {
        if (mPosId == null || !mPosId.matches("\\d+")) {
            mHandler.post(() -> mListener.onNoAD(new AdError(5004, "没有广告")));
            return;
        }
        final TextView ad = new TextView(container.getContext());
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.DKGRAY);
        ad.setBackgroundColor(Color.LTGRAY);
        mHandler.post(() -> {
            mListener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mListener.onADPresent();
            mListener.onADExposure();
            mListener.onADTick(SHOW_MILLIS);
        });
        mHandler.postDelayed(() -> {
            container.removeView(ad);
            mListener.onADDismissed();
        }, SHOW_MILLIS);
    }

    public Map<String, Object> getExtraInfo() {
        return mExtraInfo;
    }
}
