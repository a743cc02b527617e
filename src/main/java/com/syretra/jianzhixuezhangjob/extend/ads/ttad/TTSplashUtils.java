/*
 * Loads one Pangle splash ad into a caller's FrameLayout and maps the SDK events onto the
 * four-step callback. `init` must run first to create the TTAdNative. `loadAd` reports `onLoad`
 * right away, then exactly one of `onFail` (error, timeout or empty ad) or, after the view is
 * added, `onShow` followed by `onSuccess` when the ad is skipped or its countdown ends.
 */
package com.syretra.jianzhixuezhangjob.extend.ads.ttad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class TTSplashUtils {
    private static final String TAG = "TTAD";
    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;
    //代码位ID
    private String mCodeId;
    private FrameLayout mSplashContainer;
    private Context mContext;
    /**
     * Created by `init`. `loadAd` depends on it.
     */
    private TTAdNative mTTAdNative;

    public TTSplashUtils init(Context context) {
        mContext = context;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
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
        mCodeId = codeId;
        this.mSplashContainer = splashContainer;
        // Fired synchronously, before the request is even built, so the caller can prepare for the
        // splash ad.
        onCallBack.onLoad();

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "SplashAdError " + code + " " + message);
                onCallBack.onFail();
            }

            @Override
            public void onTimeout() {
                Log.e(TAG, "SplashAdTimeout");
                onCallBack.onFail();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // An ad without a view cannot be shown, so it counts as a failure.
                if (ad == null || ad.getSplashView() == null) {
                    onCallBack.onFail();
                    return;
                }
                // 显示和结束通过 AdInteractionListener 回调；listener 在 addView 前设置
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e(TAG, "SplashAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e(TAG, "SplashAdShow");
                        onCallBack.onShow();
                    }

                    @Override
                    public void onAdSkip() {
                        Log.e(TAG, "SplashAdSkip");
                        // A skip and the end of the countdown both mean the splash ad is finished,
                        // so both report `onSuccess`.
                        onCallBack.onSuccess();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.e(TAG, "SplashAdTimeOver");
                        onCallBack.onSuccess();
                    }
                });
                // Older content is removed, so the container holds only the splash view.
                TTSplashUtils.this.mSplashContainer.removeAllViews();
                TTSplashUtils.this.mSplashContainer.addView(ad.getSplashView());
            }
        }, AD_TIME_OUT);
    }
}
