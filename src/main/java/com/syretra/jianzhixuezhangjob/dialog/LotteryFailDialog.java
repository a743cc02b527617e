/*
 * Result dialog with a message, an optional pulsing positive button, a close button that appears
 * only after a four-second countdown, and an optional native ad. The setter values are written to
 * the views in initListeners, so they must be set before that runs. Both buttons hand the dialog
 * to the base-class callback when one is set, and otherwise dismiss it. The countdown timer
 * created in initListeners is cancelled in dismiss.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogLotteryFailBinding;
import com.syretra.jianzhixuezhangjob.extend.ads.AdUtils;
import com.syretra.jianzhixuezhangjob.utils.AnimUtils;
import com.xuexiang.xutil.display.DensityUtils;

public class LotteryFailDialog extends BaseDialog<DialogLotteryFailBinding> {

    /**
     * Defaults to true, so the native ad loads unless a caller turns it off.
     */
    private boolean isShowNativeAd = true;
    private String strInfo;
    private String strPositive;

    private CountDownTimer timer;
    /**
     * False hides the positive button, which leaves the delayed close button as the only way out.
     */
    private boolean isPositive = true;

    public LotteryFailDialog(Context context) {
        super(context);
    }

    @Override
    protected void initListeners() {
        // Hidden at first; the timer's onFinish reveals it, so the user has to wait out the
        // countdown.
        binding.btnClose.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(strInfo)){
            binding.txtMessage.setText(strInfo);
        }

        if(!TextUtils.isEmpty(strPositive)){
            binding.btnPositive.setText(strPositive);
        }
        if(!isPositive){
            binding.btnPositive.setVisibility(View.GONE);
        }
        binding.btnClose.setOnClickListener(v->{
            if(onCallback != null){
                onCallback.onNegtive(LotteryFailDialog.this);
            } else {
                dismiss();
            }
        });

        binding.btnPositive.setOnClickListener(v->{
            if(onCallback != null){
               onCallback.onPositive(LotteryFailDialog.this);
            } else {
                dismiss();
            }
        });

        //倒计时结束后显示关闭按钮
        timer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.closeTime.setText(millisUntilFinished/1000+"s");
            }

            @Override
            public void onFinish() {
                // Once time is up, the countdown label is swapped for the close button.
                binding.closeTime.setVisibility(View.GONE);
                binding.btnClose.setVisibility(View.VISIBLE);
            }
        };
        timer.start();

        if(isShowNativeAd){
            getNativeAd();
        }
    }

    @Override
    protected void initView() {
        //按钮缩放动画
        AnimUtils.createAnimator()
                .play(binding.btnPositive, "ScaleX", new LinearInterpolator(), -1, 1000, 1f, 0.9f, 1f)
                .with(binding.btnPositive, "ScaleY", new LinearInterpolator(), -1, 1000, 1f, 0.9f, 1f)
                .playAnim();

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling the timer stops onTick and onFinish from touching the views after the dialog
        // has closed.
        timer.cancel();
    }

    /**
     * 设置内容
     */
    public LotteryFailDialog setMessage(String message){
        this.strInfo = message;
        return this;
    }

    public LotteryFailDialog setPositive(String positive){
        this.strPositive = positive;
        return this;
    }

    public LotteryFailDialog setIsPositive(boolean isPositive){
        this.isPositive = isPositive;
        return this;
    }

    public LotteryFailDialog setIsShowNativeAd(boolean isShowNativeAd){
        this.isShowNativeAd = isShowNativeAd;
        return this;
    }

    private void getNativeAd(){
        int screenWidth = DensityUtils.getScreenWidth();
        // Ad width in dp is the screen width minus 60. For example, 1080 px at density 3 gives 360
        // dp, so the ad is 300 dp wide.
        int mExpressWidth = DensityUtils.px2dip(mContext, screenWidth) - 60;
        AdUtils.loadNative(mContext, AdUtils.nativeLotteryId, binding.expressContainer, mExpressWidth, 0, new AdUtils.OnCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail() {
            }
        }, 0);
    }
}
