// Stand-in for JPay (com.javen205.jpay): payment is a service that is not rebuilt here.
// toAliPay/toWxPay never take money: they always answer "not paid" through the listener's
// onPayError, posted on the main thread.
package com.javen205.jpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class JPay {
    /** 支付服务不可用时给 onPayError 的错误码 */
    public static final int PAY_UNAVAILABLE = -1;

    private static JPay sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private JPay() {
    }

    /** 没有真的支付界面要打开，所以不保留 activity */
    public static synchronized JPay getIntance(Activity activity) {
        if (sInstance == null) {
            sInstance = new JPay();
        }
        return sInstance;
    }

    /**
     * 支付宝支付
     *
     * @param payParameters 服务端给的订单串
     */
    public void toAliPay(String payParameters, JPayListener listener) {
        answer(listener, "支付宝支付不可用");
    }

    /**
     * 微信支付
     */
    public void toWxPay(String appId, String partnerId, String prepayId, String nonceStr,
                        String timeStamp, String sign, JPayListener listener) {
        answer(listener, "微信支付不可用");
    }

    private void answer(final JPayListener listener, final String message) {
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPayError(PAY_UNAVAILABLE, message);
            }
        });
    }

    public interface JPayListener {
        //支付成功
        void onPaySuccess();

        //支付失败
        void onPayError(int error_code, String message);

        //取消了支付
        void onPayCancel();
    }
}
