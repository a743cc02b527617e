/*
 * Routes every ad request through a server lookup before it touches an ad SDK. init asks the
 * server for per-SDK app ids and passes each one to its SDK init class. loadSplash, loadReward and
 * loadNative each post a slot key to adtool/posid, read back a type and a code, and give the code
 * to the matching per-SDK helper. The helper's callbacks go on to the caller's callback, except
 * onFail, which sleeps one second and calls the same method again with count + 1 until the
 * method's limit turns it into a final onFail. No state is kept between calls besides the public
 * slot keys.
 */
package com.syretra.jianzhixuezhangjob.extend.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.extend.ads.gtdad.GTDADInit;
import com.syretra.jianzhixuezhangjob.extend.ads.gtdad.GTDNativeUtils;
import com.syretra.jianzhixuezhangjob.extend.ads.gtdad.GTDRewardUtils;
import com.syretra.jianzhixuezhangjob.extend.ads.gtdad.GTDSplashUtils;
import com.syretra.jianzhixuezhangjob.extend.ads.signmob.SignMobInit;
import com.syretra.jianzhixuezhangjob.extend.ads.signmob.SignMobRewardUtils;
import com.syretra.jianzhixuezhangjob.extend.ads.ttad.TTAdInit;
import com.syretra.jianzhixuezhangjob.extend.ads.ttad.TTNativeUtils;
import com.syretra.jianzhixuezhangjob.extend.ads.ttad.TTRewardUtils;
import com.syretra.jianzhixuezhangjob.extend.ads.ttad.TTSplashUtils;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;

/**
 * 广告工具类
 */
public class AdUtils {
    /**
     * Slot keys sent as the "id" field to adtool/posid, where the server maps each one to an ad
     * type and code. Only splashId is read inside this class; the others reach the server only
     * when a caller passes one as the id argument of loadReward or loadNative.
     */
    public static String splashId = "splash";//开屏广告
    public static String rewardSignId = "reward_sign";
    public static String rewardGuaId = "reward_gua";
    public static String rewardVideoId = "reward_video";
    public static String nativeCoinId = "native_coin";
    public static String rewardlotteryId = "reward_lottery";
    public static String nativeRenwuId = "native_renwu";
    public static String nativeLotteryId = "native_lottery";

    //视频回调
    public interface OnRewardCallBack {
        /**
         * For the GTD helper, onSuccess fires when the ad is shown, onReward always carries 1 and
         * onClose fires when the ad closes; onFail is the final failure after retries or a failed
         * lookup.
         */
        void onSuccess();

        void onReward(int num);

        void onClose();

        void onFail();

    }

    //简单回调
    public interface OnCallBack {

        /**
         * Used by loadNative: with GTDNativeUtils, onSuccess comes only after the ad view has
         * rendered, and onFail is the final failure.
         */
        void onSuccess();

        void onFail();

    }

    //开屏回调
    public interface OnSplashCallBack {
        //开始加载
        void onLoad();

        //显示成功
        void onShow();

        //关闭
        void onSuccess();

        /**
         * onFail is sent once, after the lookup fails or the retry limit is reached; onSuccess
         * above means the splash was closed, not that it loaded.
         */
        void onFail();
    }

    /**
     * Static-only holder; the constructor throws, so even a reflective call cannot create an
     * instance.
     */
    private AdUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化
     */
    public static void init(final Context context) {
        // One request returns the app ids for all SDKs; each init class gets its own key from the
        // data record.
        HttpUtils.obtain().post("adtool/appid", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result != null) {
                    //初始化对应App
                    if (result.getInt("status") == 1) {
                        // The "data" field arrives as a string and is parsed into a Record by
                        // ToolUtils.getRecord before its keys are read.
                        Record data = ToolUtils.getRecord(result.getStr("data"));
                        TTAdInit.init(context, data.getStr("ttad"));//穿山甲
                        // GTDADInit ignores every call after its first, so running init twice
                        // keeps the first app id.
                        GTDADInit.init(context, data.getStr("gtdad"));//广点通
                        SignMobInit.init(context, "", "");//sigmob
                    }

                }

            }

            // A failed request is ignored: no SDK init runs and no retry is made.
            @Override
            public void onError(String msg) {

            }

        });

    }

    /**
     * 加载开屏广告
     *
     * @param context           上下文
     * @param splashContainer   视频父布局
     * @param onCallBack        回调
     * @param count             次数
     */
    public static void loadSplash(final Context context, final FrameLayout splashContainer, final OnSplashCallBack onCallBack, final int count) {

        // Retry limit: with count starting at 0, attempts run with count 0 and 1, and the call
        // made with count 2 reports onFail without any request. A higher starting count leaves
        // fewer attempts.
        if (count > 1) {
            onCallBack.onFail();
            return;
        }

        // Always looks up splashId, so the server decides on each call which SDK serves the
        // splash.
        HttpUtils.obtain().post("adtool/posid", new Record().set("id", splashId), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result != null) {
                    if (result.getInt("status") == 1) {
                        //正确
                        Record data = ToolUtils.getRecord(result.getStr("data"));
                        // A type other than "ttad" or "gtdad" fails at once.
                        if (data.getStr("type").equals("ttad")) {
                            //穿山甲
                            TTSplashUtils splashUtils = new TTSplashUtils();
                            // A fresh helper is built for each attempt, so no SDK object is reused
                            // across retries.
                            splashUtils.init(context).loadAd(data.getStr("code"), splashContainer, new TTSplashUtils.OnCallBack() {
                                @Override
                                public void onLoad() {
                                    onCallBack.onLoad();
                                }

                                @Override
                                public void onShow() {
                                    onCallBack.onShow();
                                }

                                @Override
                                public void onSuccess() {
                                    onCallBack.onSuccess();//关闭
                                }

                                @Override
                                public void onFail() {
                                    try {
                                        // Sleeps the thread that delivered the failure for one
                                        // second, then starts a whole new server lookup, so a
                                        // retry may get a different type and code.
                                        Thread.sleep(1000);
                                        loadSplash(context, splashContainer, onCallBack, count + 1);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else if (data.getStr("type").equals("gtdad")) {
                            //广点通
                            Log.e("adlog", data.getStr("code"));
                            GTDSplashUtils gtdSplashUtils = new GTDSplashUtils();
                            // GTDSplashUtils fetches up to three times on its own before calling
                            // onFail, and it sends onLoad on each fetch. With count starting at 0
                            // this allows up to 2 × 3 = 6 fetches, and the caller can receive
                            // onLoad up to six times.
                            gtdSplashUtils.init(context).loadAd(data.getStr("code"), splashContainer, new GTDSplashUtils.OnCallBack() {
                                @Override
                                public void onLoad() {
                                    onCallBack.onLoad();
                                }

                                @Override
                                public void onShow() {
                                    onCallBack.onShow();
                                }

                                @Override
                                public void onSuccess() {
                                    onCallBack.onSuccess();//关闭
                                }

                                @Override
                                public void onFail() {
                                    try {
                                        Thread.sleep(1000);
                                        loadSplash(context, splashContainer, onCallBack, count + 1);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            // 未知的广告类型
                            onCallBack.onFail();
                        }
                    } else {
                        // A server status other than 1 is a final failure with no retry; only
                        // SDK-side failures are retried.
                        onCallBack.onFail();

                    }
                }

            }

            @Override
            public void onError(String msg) {
                // A network error is final: a toast is shown and onFail is sent without retrying,
                // unlike SDK failures.
                ToastUtils.toastMiddle("网络错误", 2000);
                onCallBack.onFail();

            }

        });
    }

    /**
     * 加载激励视频，（为了防止出错情况）
     *
     * @param context      上下文
     * @param id           广告位识别码
     * @param onCallBack   回调函数
     * @param count        请求次数
     */
    public static void loadReward(final Context context, final String id, final OnRewardCallBack onCallBack, final int count) {

        // Reward allows one more round than splash and native: from count 0, attempts run with
        // count 0, 1 and 2, and the call with count 3 reports onFail.
        if (count > 2) {
            //超过限制的次数直接退出
            onCallBack.onFail();
            return;
        }

        // The id argument is sent as the slot key; the type the server returns decides which of
        // the three helpers runs.
        HttpUtils.obtain().post("adtool/posid", new Record().set("id", id), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // Unlike loadSplash, result is used without a null check here.
                Log.e("ADLOG", "第" + count + "次请求，" + result.getStr("status"));
                // A reward slot can resolve to one of three types, one more than splash or native
                // accept.
                if (result.getInt("status") == 1) {
                    //正确
                    Record data = ToolUtils.getRecord(result.getStr("data"));
                    if (data.getStr("type").equals("ttad")) {
                        //穿山甲
                        TTRewardUtils rewardUtils = new TTRewardUtils();
                        // show(true) runs right after loadAd returns, while the load is still in
                        // progress.
                        rewardUtils.init(context).loadAd(data.getStr("code"), new TTRewardUtils.OnCallBack() {
                            @Override
                            public void onSuccess() {
                                onCallBack.onSuccess();
                            }

                            @Override
                            public void onReward(int num) {
                                onCallBack.onReward(num);
                            }

                            @Override
                            public void onClose() {
                                onCallBack.onClose();
                            }

                            @Override
                            public void onFail() {
                                // Same one-second pause and fresh lookup as loadSplash; the new
                                // attempt gets count + 1.
                                try {
                                    Thread.sleep(1000);
                                    loadReward(context, id, onCallBack, count + 1);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show(true);
                    } else if (data.getStr("type").equals("gtdad")) {
                        //广点通
                        GTDRewardUtils rewardUtils = new GTDRewardUtils();
                        // For GTDRewardUtils, the show(true) below starts polling every two
                        // seconds until the load finishes, then shows the ad; a load error stops
                        // the polling and comes back through onFail here.
                        rewardUtils.init(context).loadAd(data.getStr("code"), new GTDRewardUtils.OnCallBack() {
                            @Override
                            public void onSuccess() {
                                onCallBack.onSuccess();
                            }

                            @Override
                            public void onReward(int num) {
                                onCallBack.onReward(num);
                            }

                            @Override
                            public void onClose() {
                                onCallBack.onClose();
                            }

                            @Override
                            public void onFail() {
                                try {
                                    Thread.sleep(1000);
                                    loadReward(context, id, onCallBack, count + 1);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show(true);
                    } else if (data.getStr("type").equals("signmob")) {
                        //sigmob
                        SignMobRewardUtils rewardUtils = new SignMobRewardUtils();
                        // Branch for the "signmob" type; its failures go through the same retry
                        // path as the other two.
                        rewardUtils.init(context).loadAd(data.getStr("code"), new SignMobRewardUtils.OnCallBack() {
                            @Override
                            public void onSuccess() {
                                onCallBack.onSuccess();
                            }

                            @Override
                            public void onReward(int num) {
                                onCallBack.onReward(num);
                            }

                            @Override
                            public void onClose() {
                                onCallBack.onClose();
                            }

                            @Override
                            public void onFail() {
                                try {
                                    Thread.sleep(1000);
                                    loadReward(context, id, onCallBack, count + 1);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show(true);
                    } else {
                        // 未知的广告类型
                        onCallBack.onFail();
                    }
                } else {
                    onCallBack.onFail();
                }

            }

            @Override
            public void onError(String msg) {
                // A network error ends the call at once with a toast and onFail.
                ToastUtils.toastMiddle("网络错误", 2000);
                onCallBack.onFail();

            }

        });
    }

    /**
     * 加载信息流广告，失败时重试
     */
    public static void loadNative(final Context context, final String id, final FrameLayout nativeContainer, final int w, final int h, final OnCallBack onCallBack, final int count) {

        // Same limit as loadSplash: from count 0 there are two attempts, then onFail.
        if (count > 1) {
            //超过限制的次数直接退出
            onCallBack.onFail();
            return;
        }

        // w and h go to the native helper unchanged; for GTDNativeUtils, 0 means full width or
        // wrap-content height.
        HttpUtils.obtain().post("adtool/posid", new Record().set("id", id), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // result is not null-checked before use.
                Log.e("ADLOG", "Native 第" + count + "次请求，" + result.getStr("status"));
                if (result.getInt("status") == 1) {
                    //正确
                    Record data = ToolUtils.getRecord(result.getStr("data"));
                    if (data.getStr("type").equals("ttad")) {
                        //穿山甲
                        TTNativeUtils nativeUtils = new TTNativeUtils();
                        // Native has only onSuccess and onFail; success is forwarded at once.
                        nativeUtils.init(context).loadAd(data.getStr("code"), nativeContainer, w, h, new TTNativeUtils.OnCallBack() {
                            @Override
                            public void onSuccess() {
                                onCallBack.onSuccess();
                            }

                            @Override
                            public void onFail() {
                                // A failed load or render retries after one second with count + 1,
                                // through a new lookup.
                                try {
                                    Thread.sleep(1000);
                                    loadNative(context, id, nativeContainer, w, h, onCallBack, count + 1);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else if (data.getStr("type").equals("gtdad")) {
                        //广点通
                        GTDNativeUtils nativeUtils = new GTDNativeUtils();

                        // GTDNativeUtils clears the container first and reports onSuccess only
                        // after the view renders; no-fill and render failure both arrive here as
                        // onFail.
                        nativeUtils.init(context).loadAd(data.getStr("code"), nativeContainer, w, h, new GTDNativeUtils.OnCallBack() {
                            @Override
                            public void onSuccess() {
                                onCallBack.onSuccess();
                            }

                            @Override
                            public void onFail() {
                                try {
                                    Thread.sleep(1000);
                                    loadNative(context, id, nativeContainer, w, h, onCallBack, count + 1);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        // 未知的广告类型
                        onCallBack.onFail();
                    }
                } else {
                    onCallBack.onFail();
                }

            }

            @Override
            public void onError(String msg) {
                ToastUtils.toastMiddle("网络错误", 2000);
                onCallBack.onFail();

            }

        });
    }

}
