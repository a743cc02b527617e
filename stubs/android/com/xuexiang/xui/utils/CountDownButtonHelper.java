// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 发送验证码按钮的倒计时：倒计时中按钮不可点，文字显示剩余秒数，结束后恢复
 */
public class CountDownButtonHelper {
    private final TextView mButton;
    private final int mCountDownTime;
    private CharSequence mOriginalText;
    private CountDownTimer mTimer;

    /**
     * @param button        按钮
     * @param countDownTime 倒计时秒数
     */
    public CountDownButtonHelper(TextView button, int countDownTime) {
        mButton = button;
        mCountDownTime = countDownTime;
    }

    /**
     * 开始倒计时
     */
    public void start() {
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            mOriginalText = mButton.getText();
        }
        mButton.setEnabled(false);
        mButton.setText(mCountDownTime + "s");
        mTimer = new CountDownTimer(mCountDownTime * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mButton.setText(((millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        mTimer.start();
    }

    private void reset() {
        mTimer = null;
        mButton.setEnabled(true);
        mButton.setText(mOriginalText);
    }

    /**
     * 停止倒计时（页面销毁时调用）
     */
    public void recycle() {
        if (mTimer != null) {
            mTimer.cancel();
            reset();
        }
    }
}
