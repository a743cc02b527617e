// Stand-in for the Sigmob ads SDK (com.sigmob.windad): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.sigmob.windad.rewardVideo;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * 激励视频：loadAd() 在主线程回调加载成功并变为 ready；show() 依次回调
 * 开始播放、播放结束、发奖（isReward 为 true）、关闭。
 */
public class WindRewardVideoAd {
    private final WindRewardAdRequest mRequest;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private WindRewardVideoAdListener mListener;
    private boolean mReady;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        mRequest = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        mListener = listener;
    }

    /**
     * Loading never fails and onRewardAdLoadError is never called, unlike the real SDK, which
     * reports an error when no ad loads.
     */
    public void loadAd() {
        final String id = mRequest.getPlacementId();
        mHandler.post(() -> {
            mReady = true;
            if (mListener != null) {
                mListener.onRewardAdPreLoadSuccess(id);
                mListener.onRewardAdLoadSuccess(id);
            }
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public void show(HashMap<String, String> options) {
        if (!mReady) {
            return;
        }
        // 每次加载只能播放一次
        mReady = false;
        final String id = mRequest.getPlacementId();
        if (mListener == null) {
            return;
        }
        mHandler.post(() -> mListener.onRewardAdPlayStart(id));
        mHandler.post(() -> mListener.onRewardAdPlayEnd(id));
        mHandler.post(() -> mListener.onRewardAdRewarded(new WindRewardInfo(true), id));
        mHandler.post(() -> mListener.onRewardAdClosed(id));
    }
}
