/*
 * Shows a coin reward dialog with a spinning image and a pulsing positive button. Setters store
 * the text, visibility flags and options; show applies them, wires the buttons and starts a
 * four-second countdown before the close button appears. Without a callback, the positive button
 * loads a rewarded ad itself behind a loading dialog. When isNative is set, as it is by default,
 * show also requests a native ad sized to the screen width into expressContainer, and dismiss
 * cancels the countdown.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogCoinBinding;
import com.syretra.jianzhixuezhangjob.extend.ads.AdUtils;
import com.syretra.jianzhixuezhangjob.utils.AnimUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.common.logger.Logger;
import com.xuexiang.xutil.display.DensityUtils;

public class CoinDialog extends BaseDialog<DialogCoinBinding> {
    /**
     * Created anew on every call to show and cancelled by dismiss.
     */
    private CountDownTimer timer;

    public CoinDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

        // Rotates imgRotate from 0 to 360 degrees with a duration argument of 5000. The second
        // animator scales the positive button on both axes from 1.0 down to 0.9 and back, with
        // both axes started together through with.
        AnimUtils.createAnimator()
                .play(binding.imgRotate, "Rotation", null, -1, 5000, 0.0F, 360.0F)
                .playAnim();

        AnimUtils.createAnimator()
                .play(binding.btnPositive, "ScaleX", new LinearInterpolator(), -1, 1000, 1.0F, 0.9F, 1.0F)
                .with(binding.btnPositive, "ScaleY", new LinearInterpolator(), -1, 1000, 1.0F, 0.9F, 1.0F)
                .playAnim();
    }

    @Override
    public void show() {
        super.show();
        // The close button starts hidden and is revealed only by the countdown's onFinish.
        binding.btnClose.setVisibility(View.GONE);

        // Setters take effect only when called before show, since their values are read here; null
        // or empty strings keep the layout's own text.
        if (!TextUtils.isEmpty(strCoin)) binding.txtCoin.setText(strCoin);
        if (!TextUtils.isEmpty(strPositive)) binding.txtPositive.setText(strPositive);
        if (!isPositive) binding.btnPositive.setVisibility(View.GONE);
        if (isPlay) binding.imgPlay.setVisibility(View.VISIBLE);

        binding.btnClose.setOnClickListener(v -> {
            // isFastDoubleClick drops repeated taps on the same view so the callback or dismiss
            // does not run twice.
            if (ClickUtils.isFastDoubleClick(v)) return;
            if (onCallback != null) onCallback.onNegtive(this);
            else dismiss();
        });

        binding.btnPositive.setOnClickListener(view -> {
            // 快速点击
            if (ClickUtils.isFastDoubleClick(view)) {
                return;
            }
            if (onCallback != null) {
                onCallback.onPositive(this);
            } else {
                // Without a callback, the button loads a rewarded ad itself; the loading dialog is
                // closed when the ad shows, fails or closes.
                MiniLoadingDialog miniLoadingDialog = new MiniLoadingDialog(mContext);
                miniLoadingDialog.show();
                // rewardCoin is reset to 0 on each tap and passed to loadReward as its last
                // argument.
                rewardCoin = 0;

                AdUtils.loadReward(mContext, AdUtils.rewardSignId, new AdUtils.OnRewardCallBack() {
                    @Override
                    public void onSuccess() {
                        miniLoadingDialog.dismiss();
                    }

                    @Override
                    public void onFail() {
                        miniLoadingDialog.dismiss();
                    }

                    @Override
                    public void onReward(int code) {
                        Logger.eTag("adtag", "奖励回调");
                    }

                    @Override
                    public void onClose() {
                        Logger.eTag("adtag", "关闭回调");
                        miniLoadingDialog.dismiss();
                    }

                }, rewardCoin);

            }
        });

        // onTick shows whole seconds left by integer division; for example, 2999 ms left gives
        // 2999 / 1000 = 2 and the text 2s.
        timer = new CountDownTimer(4000, 1000) {
            // 倒计时结束后显示关闭按钮
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                binding.closeTime.setText(seconds + "s");
            }

            @Override
            public void onFinish() {
                binding.closeTime.setVisibility(View.GONE);
                binding.btnClose.setVisibility(View.VISIBLE);
            }
        };
        timer.start();
        if (isNative) getNativeAd();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling stops pending ticks so onFinish does not reveal btnClose after the dialog is
        // gone; timer is assigned in show, so dismiss relies on show having run first.
        timer.cancel();
    }

    @Override
    protected void initListeners() {
    }

    private int rewardCoin = 0;

    //========================================
    // 显示文本
    //========================================
    private String strCoin;

    public CoinDialog setCoin(String coin) {
        this.strCoin = coin;
        return this;
    }

    //========================================
    // 设置按钮文本
    //========================================
    private String strPositive;

    public CoinDialog setPositive(String value) {
        this.strPositive = value;
        return this;
    }

    //========================================
    // 显示正按钮
    //========================================
    private boolean isPositive = true;

    public CoinDialog setIsPositive(boolean isPositive) {
        this.isPositive = isPositive;
        return this;
    }

    //========================================
    // 显示播放图标
    //========================================
    private boolean isPlay = false;

    public CoinDialog setIsPlay(boolean isPlay) {
        this.isPlay = isPlay;
        return this;
    }

    //========================================
    // 显示模板广告
    //========================================
    private boolean isNative = true;

    public CoinDialog setIsNative(boolean isNative) {
        this.isNative = isNative;
        return this;
    }

    private void getNativeAd() {
        // Converts the screen width from pixels to dp and leaves 60 dp of margin. For example,
        // 1080 px at density 3 is 360 dp, giving a width of 300 passed to loadNative with a height
        // of 0.
        int width = DensityUtils.px2dip(mContext, DensityUtils.getScreenWidth());
        width = width - 60;

        // 请求广告
        AdUtils.loadNative(mContext, AdUtils.nativeCoinId, binding.expressContainer, width, 0, new AdUtils.OnCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail() {
            }
        }, 0);
    }
}
