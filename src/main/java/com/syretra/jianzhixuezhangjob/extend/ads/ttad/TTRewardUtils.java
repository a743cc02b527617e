/*
 * Loads one Pangle rewarded video and shows it on request. Call `init`, then `loadAd`, then
 * `show`. `show` may run before loading finishes, and then it polls every 2 seconds on the main
 * thread until the ad is loaded or the load has failed. The caller's callback hears `onSuccess`
 * when the video appears, `onReward` only when the reward is verified, `onClose` when it closes,
 * and `onFail` on load or playback errors.
 */
package com.syretra.jianzhixuezhangjob.extend.ads.ttad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class TTRewardUtils {
    private final static String TAG = "TTReward";
    private String mCodeId;
    private TTAdNative mTTAdNative;
    /**
     * Set when loading finishes. `show` nulls it after showing, so one loaded ad is shown at most
     * once.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * True once a loaded ad has its interaction listener attached. Together with `mIsFailed`, it
     * decides whether `show` polls again.
     */
    private boolean mIsLoaded;
    //加载失败后不再等待显示
    private boolean mIsFailed;
    /**
     * Must be an Activity for the video to be given one in `show`. Otherwise null is passed to the
     * SDK.
     */
    private Context mContext;
    /**
     * Bound to the main looper, so delayed retries of `show` run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The SDK listeners read this field rather than a captured parameter, so a later `loadAd`
     * redirects the events of any earlier ad to the newest callback.
     */
    private OnCallBack onCallBack;

    public TTRewardUtils init(Context context) {
        mContext = context;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        return this;
    }

    public TTRewardUtils loadAd(String codeId, OnCallBack callBack) {
        Log.d(TAG, "" + codeId);
        mCodeId = codeId;
        onCallBack = callBack;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError " + code + " " + message);
                // Setting this stops `show` from polling for an ad that will never arrive.
                mIsFailed = true;
                onCallBack.onFail();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "onAdShow");
                        // onSuccess 表示广告已显示，不表示已获得奖励
                        onCallBack.onSuccess();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "onAdClose");
                        onCallBack.onClose();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.d(TAG, "onVideoError");
                        onCallBack.onFail();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.d(TAG, "onRewardVerify " + rewardVerify + " " + rewardAmount);
                        // 只有校验通过才发奖励
                        if (rewardVerify) {
                            onCallBack.onReward(rewardAmount);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "onSkippedVideo");
                    }
                });
                // Set only after the listener is attached, so a shown ad always reports its
                // events.
                mIsLoaded = true;
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached");
            }
        });
        return this;
    }

    public void show(boolean isReload) {
        // Shows the ad only when it is loaded. The context must be an Activity for the SDK to get
        // one.
        if (mttRewardVideoAd != null && mIsLoaded) {
            mttRewardVideoAd.showRewardVideoAd(mContext instanceof Activity ? (Activity) mContext : null);
            // 置空，防止同一个广告显示两次
            mttRewardVideoAd = null;
        } else if (!mIsFailed) {
            // 尚未加载完成时每 2 秒重试一次
            if (isReload) {
                // Retry path: after 2000 ms, `show(false)` runs. If the ad is still not ready, it
                // calls `show(true)`, which posts again. For example, a load that finishes at 4.5
                // s is shown at the 6 s check.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        show(false);
                    }
                }, 2000);
            } else {
                show(true);
            }
        }
    }

    //回调
    public interface OnCallBack {
        void onSuccess();

        void onReward(int num);

        void onClose();

        void onFail();
    }
}
