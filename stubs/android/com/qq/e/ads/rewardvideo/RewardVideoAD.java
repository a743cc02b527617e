// Stand-in for the GDT / Tencent ads SDK (com.qq.e): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 激励视频：loadAD() 回调 onADLoad/onVideoCached；showAD() 回调 onADShow、onADExpose，
 * 「播放」PLAY_MILLIS 后回调 onVideoComplete、onReward，再过 CLOSE_MILLIS（用户看完点关闭）回调 onADClose，都在主线程。
 */
public class RewardVideoAD {
    /** 视频播放的时长 */
    public static final long PLAY_MILLIS = 1000;
    /** 播完到用户点关闭的时长 */
    public static final long CLOSE_MILLIS = 2000;

    private final RewardVideoADListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> mExtraInfo = new HashMap<>();

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        mListener = listener;
        mExtraInfo.put("request_id", UUID.randomUUID().toString());
        mExtraInfo.put("mp", "");
    }

    public void loadAD() {
        post(() -> mListener.onADLoad());
        post(() -> mListener.onVideoCached());
    }

    /**
     * Shows nothing: on fixed timers the reward fires after PLAY_MILLIS and the close at
     * PLAY_MILLIS + CLOSE_MILLIS (3000 ms), where the real SDK waits for playback and for the user
     * to close it.
     */
    public void showAD(Activity activity) {
        post(() -> mListener.onADShow());
        post(() -> mListener.onADExpose());
        mHandler.postDelayed(() -> {
            mListener.onVideoComplete();
            Map<String, Object> map = new HashMap<>();
            map.put("transId", UUID.randomUUID().toString());
            mListener.onReward(map);
        }, PLAY_MILLIS);
        mHandler.postDelayed(() -> mListener.onADClose(), PLAY_MILLIS + CLOSE_MILLIS);
    }

    /** 0：视频类激励广告，1：页面类激励广告 */
    public int getRewardAdType() {
        return 0;
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    /** 视频时长（毫秒）；占位广告没有视频 */
    public int getVideoDuration() {
        return 0;
    }

    public Map<String, Object> getExtraInfo() {
        return mExtraInfo;
    }

    /** 占位广告从不下载，用不到确认 */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    private void post(Runnable r) {
        mHandler.post(r);
    }
}
