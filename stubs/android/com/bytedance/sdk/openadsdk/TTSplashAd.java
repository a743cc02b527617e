// Stand-in for the Pangle / ByteDance ads SDK (com.bytedance.sdk.openadsdk): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 开屏广告：getSplashView() 是灰底「广告」占位（由调用方放进容器）。
 */
public class TTSplashAd {
    /** 占位显示的时长 */
    public static final long SHOW_MILLIS = 1000;
    /** 交互类型：浏览器打开 */
    public static final int INTERACTION_TYPE_BROWSER = 2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mView;
    private AdInteractionListener mListener;
    private boolean mShown;

    TTSplashAd(Context context) {
        mView = new TextView(context);
        mView.setText("广告");
        mView.setGravity(Gravity.CENTER);
        mView.setTextColor(Color.DKGRAY);
        mView.setBackgroundColor(Color.LTGRAY);
    }

    public View getSplashView() {
        return mView;
    }

    /**
     * 设置监听后开始「播放」：主线程回调 onAdShow，SHOW_MILLIS 后回调 onAdTimeOver
     */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
        if (mShown || listener == null) {
            return;
        }
        mShown = true;
        mHandler.post(() -> mListener.onAdShow(mView, INTERACTION_TYPE_BROWSER));
        mHandler.postDelayed(() -> mListener.onAdTimeOver(), SHOW_MILLIS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
