/*
 * Loads one rewarded video from the SDK and shows it when it is ready, passing SDK events on to a
 * four-method callback. loadAd resets the loaded and failed flags, builds a RewardVideoAD whose
 * listener sets mIsLoaded on load or mIsFailed on error, and starts loading. show may be called
 * before loading finishes: it polls every two seconds on the main thread until the ad is loaded,
 * shows it once, and stops once loading has failed. A shown ad reports onSuccess, each reward
 * reports onReward(1), closing reports onClose and an error reports onFail.
 */
package com.syretra.jianzhixuezhangjob.extend.ads.gtdad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.syretra.jianzhixuezhangjob.extend.ads.gtdad.util.DownloadConfirmHelper;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.Locale;
import java.util.Map;

public class GTDRewardUtils {
    private final static String TAG = "GTDReward";
    private String mCodeId;
    private RewardVideoAD mRewardVideoAD;
    /**
     * Set only by onADLoad; show displays the ad only when this is true.
     */
    private boolean mIsLoaded;
    //加载失败后不再等待显示
    private boolean mIsFailed;
    private boolean mCurrentVolumeOn;
    private Context mContext;
    /**
     * Main-thread handler that delays the polling retries in show.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Shared by every listener method and replaced on each loadAd.
     */
    private OnCallBack onCallBack;

    /**
     * If show is used, the context must be an Activity, because show casts it to one.
     */
    public GTDRewardUtils init(Context context) {
        mContext = context;
        return this;
    }

    public GTDRewardUtils loadAd(String codeId, OnCallBack callBack) {
        Logger.dTag(TAG, codeId);
        mCodeId = codeId;
        onCallBack = callBack;
        // 新的广告加载完成前不能显示
        mIsLoaded = false;
        // Clearing this lets show poll again for the new load.
        mIsFailed = false;
        mRewardVideoAD = new RewardVideoAD(mContext, codeId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // 0：视频类激励广告，1：页面类激励广告
                if (mRewardVideoAD.getRewardAdType() == 0) {
                    Logger.dTag(TAG, "eCPMLevel = " + mRewardVideoAD.getECPMLevel() + ", ECPM: " + mRewardVideoAD.getECPM()
                            + " ,video duration = " + mRewardVideoAD.getVideoDuration() + ", testExtraInfo:" +
                            mRewardVideoAD.getExtraInfo().get("mp") + ", request_id:" +
                            mRewardVideoAD.getExtraInfo().get("request_id"));
                } else if (mRewardVideoAD.getRewardAdType() == 1) {
                    Logger.dTag(TAG, "eCPMLevel = " + mRewardVideoAD.getECPMLevel() + ", ECPM: " + mRewardVideoAD.getECPM()
                            + ", testExtraInfo:" + mRewardVideoAD.getExtraInfo().get("mp") + ", request_id:" +
                            mRewardVideoAD.getExtraInfo().get("request_id"));
                }

                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    mRewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
                reportBiddingResult(mRewardVideoAD);
                // Set after the options above have been applied; from this point show will display
                // the ad.
                mIsLoaded = true;
            }

            @Override
            public void onVideoCached() {
                Logger.dTag(TAG, "onVideoCached");
            }

            @Override
            public void onADShow() {
                Logger.dTag(TAG, "onADShow");
                onCallBack.onSuccess();
            }

            @Override
            public void onADExpose() {
                Logger.dTag(TAG, "onADExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                Logger.dTag(TAG, "onReward " + map.get("transId"));
                // The SDK's reward map is only logged; the caller always receives a count of 1.
                onCallBack.onReward(1);
            }

            @Override
            public void onADClick() {
                Logger.dTag(TAG, "onADClick");
            }

            @Override
            public void onVideoComplete() {
                Logger.dTag(TAG, "onVideoComplete");
            }

            @Override
            public void onADClose() {
                Logger.dTag(TAG, "onADClose");
                onCallBack.onClose();
            }

            @Override
            public void onError(AdError adError) {
                final String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());
                Logger.dTag(TAG, "onError, adError=" + msg);
                // Load failure stops show() polling; the caller's retry starts a separate instance.
                mIsFailed = true;
                onCallBack.onFail();
            }
        }, true);
        mRewardVideoAD.loadAD();
        return this;
    }

    public void show(boolean isReload) {
        // Example: after show(true) at 0 s with the ad loading at 3 s, the checks at 0 s and 2 s
        // find it not ready and post again, and the check at 4 s shows it. When the load has
        // failed or the ad was already shown, the call does nothing.
        if (mRewardVideoAD != null && mIsLoaded) {
            mRewardVideoAD.showAD((Activity) mContext);
            // Cleared so a second show() call cannot display the same ad twice; later calls then
            // do nothing.
            mRewardVideoAD = null;
        } else if (mRewardVideoAD != null && !mIsFailed) {
            // 尚未加载完成时每 2 秒重试一次
            if (isReload) {
                // Waits 2 s, then show(false) checks again and, if still not ready, calls
                // show(true) at once, so polling goes on every 2 s until the ad loads or fails.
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


    private void reportBiddingResult(RewardVideoAD rewardVideoAD) {
    }

    //回调
    public interface OnCallBack {
        void onSuccess();

        void onReward(int num);

        void onClose();

        void onFail();
    }
}
