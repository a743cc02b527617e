/*
 * Loads and shows a Sigmob rewarded video and relays its outcomes to the caller's OnCallBack.
 * Callers chain init, then loadAd, then show. Each loadAd replaces the ad, the callback and the
 * failure flag, so only the latest load is tracked. show displays the ad once it is ready, or
 * polls on the main thread until it is ready or a load has failed.
 */
package com.syretra.jianzhixuezhangjob.extend.ads.signmob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.HashMap;

public class SignMobRewardUtils {

    private Context mContext;
    private static final String TAG = "TTReward";
    private WindRewardVideoAd windRewardVideoAd;

    /**
     * Bound to the main looper, so delayed show retries run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private String mCodeId = "";
    //加载失败后不再等待显示
    private boolean mIsFailed;
    private SignMobRewardUtils.OnCallBack onCallBack;

    public SignMobRewardUtils init(Context context) {
        mContext = context;
        return this;
    }

    /**
     * callBack must be non-null, because load results, errors, rewards and closing all call it
     * directly.
     */
    public SignMobRewardUtils loadAd(final String codeId, SignMobRewardUtils.OnCallBack callBack) {
        mCodeId = codeId;
        onCallBack = callBack;
        // Reset so that a failure from an earlier load does not stop show from waiting on this
        // one.
        mIsFailed = false;
        WindRewardAdRequest request = new WindRewardAdRequest(codeId, "", new HashMap<>());
        windRewardVideoAd = new WindRewardVideoAd(request);
        windRewardVideoAd.setWindRewardVideoAdListener(new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdPlayStart(String placementId) {

            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {

            }

            @Override
            public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
                // Playback errors report onFail but leave mIsFailed unchanged.
                onCallBack.onFail();
            }

            @Override
            public void onRewardAdClicked(String placementId) {
            }

            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {

            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {
                // Once this flag is set, the next pending show retry finds it and stops waiting.
                mIsFailed = true;
                onCallBack.onFail();
            }

            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                onCallBack.onSuccess();
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
                if (windRewardInfo.isReward()) {
                    // The amount is always the fixed value 100, and it is sent only when the SDK
                    // marks the reward as granted.
                    onCallBack.onReward(100);
                }
            }

            @Override
            public void onRewardAdClosed(String placementId) {
                onCallBack.onClose();
            }

            @Override
            public void onRewardAdLoadError(WindAdError windAdError, String placementId) {
                mIsFailed = true;
                onCallBack.onFail();
            }
        });
        if (windRewardVideoAd != null) {
            windRewardVideoAd.loadAd();
        }
        return this;
    }

    public void show(boolean isCanReload) {
        if (windRewardVideoAd != null && windRewardVideoAd.isReady()) {
            HashMap<String,String> options = new HashMap<>();
            String sceneId = "场景ID";
            String sceneDesc = "场景描述";
            options.put("scene_id", sceneId);
            options.put("scene_desc", sceneDesc);
            windRewardVideoAd.show(options);
        } else if (!mIsFailed) {
            // Not ready yet: check again every 2000 ms until the ad loads or fails
            if (isCanReload) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        show(false);
                    }
                }, 2000);
            } else {
                // show(false) calls show(true) at once, which schedules the next check, so either
                // starting value leads to the same cycle: show(true) posts show(false), which, if
                // the ad is still not ready, calls show(true) again.
                show(true);
            }
        }
    }

    /**
     * Implemented by the caller: onSuccess follows a completed load, onFail covers load, preload
     * and playback errors, onClose follows closing the ad, and onReward carries the granted
     * amount.
     */
    public interface OnCallBack {
        void onSuccess();

        void onFail();

        void onClose();

        void onReward(int num);
    }

}
