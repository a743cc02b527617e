// Stand-in for the Pangle / ByteDance ads SDK (com.bytedance.sdk.openadsdk): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 激励视频：showRewardVideoAd() 在主线程依次回调 onAdShow、onVideoComplete、
 * onRewardVerify(true, REWARD_AMOUNT, ...)、onAdClose。
 */
public class TTRewardVideoAd {
    /** 每次播放发的奖励数量 */
    public static final int REWARD_AMOUNT = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (mListener == null) {
            return;
        }
        mHandler.post(() -> mListener.onAdShow());
        mHandler.post(() -> mListener.onVideoComplete());
        mHandler.post(() -> mListener.onRewardVerify(true, REWARD_AMOUNT, "奖励", 0, ""));
        mHandler.post(() -> mListener.onAdClose());
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
