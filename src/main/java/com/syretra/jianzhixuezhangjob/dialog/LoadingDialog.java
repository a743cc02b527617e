/*
 * Loading indicator that pulses a coin image by scaling its width from full to zero and back over
 * 800 ms with linear timing. The user can close it with the back key or a tap outside.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;
import android.view.animation.LinearInterpolator;

import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogLoadingBinding;
import com.syretra.jianzhixuezhangjob.utils.AnimUtils;

/**
 * 加载提示
 */

public class LoadingDialog extends BaseDialog<DialogLoadingBinding> {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected void initView() {
        //加载动画
        AnimUtils.createAnimator()
                .play(binding.loadingImgCoin, "ScaleX", new LinearInterpolator(), -1, 800, 1f, 0f, 1f)
                .playAnimDelay(0);
        // Both flags are set so the user can close the indicator even if the load never finishes.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
}
