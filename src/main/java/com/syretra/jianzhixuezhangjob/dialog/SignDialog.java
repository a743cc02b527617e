/*
 * Shows a sign-in reward dialog whose tip, coin amount, button label and button visibility all
 * come from values the caller sets through the chained setters before initView runs. Unlike the
 * reward dialog it makes no network call, and a null or empty value keeps the layout's default
 * text. The positive button pulses in a loop and only forwards taps to the caller's OnCallBack,
 * while the close image dismisses the dialog.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogSignBinding;
import com.syretra.jianzhixuezhangjob.utils.AnimUtils;

public class SignDialog extends BaseDialog<DialogSignBinding> {

    private String strTip, strMoney, strButton;
    private boolean positive = true;
    private OnCallBack onCallBack;

    public SignDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(strTip)) {
            binding.txtTip.setText(strTip);
        }
        // Here the amount comes from setMoney, since this dialog has no server reply to fill it.
        if (!TextUtils.isEmpty(strMoney)) {
            binding.txtCoin.setText(strMoney);
        }
        if (!TextUtils.isEmpty(strButton)) {
            binding.btnPositive.setText(strButton);
        }
        // Hiding uses GONE, so the button also gives up its layout space.
        if (!positive) {
            binding.btnPositive.setVisibility(View.GONE);
        }
        AnimUtils.createAnimator()
                .play(binding.btnPositive, "ScaleX", new LinearInterpolator(), -1, 1200, 1.0f, 0.9f, 1.0f)
                .with(binding.btnPositive, "ScaleY", new LinearInterpolator(), -1, 1200, 1.0f, 0.9f, 1.0f)
                .playAnimDelay(0);
    }

    @Override
    protected void initListeners() {
        binding.imgClose.setOnClickListener(v -> dismiss());
        // A tap with no callback set does nothing, and the dialog stays open either way.
        binding.btnPositive.setOnClickListener(v -> {
            if (onCallBack != null) {
                onCallBack.onSuccess();
            }
        });
    }

    public SignDialog setTip(String strTip) {
        this.strTip = strTip;
        return this;
    }

    public SignDialog setMoney(String strMoney) {
        this.strMoney = strMoney;
        return this;
    }

    public SignDialog setPositive(String strButton) {
        this.strButton = strButton;
        return this;
    }

    public SignDialog isPositive(boolean positive) {
        this.positive = positive;
        return this;
    }

    public SignDialog setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
        return this;
    }

    public interface OnCallBack {
        void onSuccess();
    }
}
