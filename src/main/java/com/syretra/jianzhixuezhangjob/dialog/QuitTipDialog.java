/*
 * Prompt with a pulsing open button and a close icon. The open button closes the prompt and then
 * switches the main screen to the RenwuFragment tab when a login token exists, or starts the login
 * flow otherwise. The close icon only dismisses.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;
import android.view.animation.LinearInterpolator;

import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogQuitTipBinding;
import com.syretra.jianzhixuezhangjob.fragment.tab.RenwuFragment;
import com.syretra.jianzhixuezhangjob.utils.AnimUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;

public class QuitTipDialog extends BaseDialog<DialogQuitTipBinding> {

    public QuitTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // The key-cancel and cancelable flags are both set, so the prompt can be left without
        // choosing either button.
        setKeyCancel(true);
        setCancelable(true);
        //按钮缩放动画
        AnimUtils.createAnimator()
                .play(binding.btnOpen, "ScaleX", new LinearInterpolator(), -1, 1200, 1f, 0.9f, 1f)
                .with(binding.btnOpen, "ScaleY", new LinearInterpolator(), -1, 1200, 1f, 0.9f, 1f)
                .playAnimDelay(0);
        binding.btnOpen.setOnClickListener(view -> {
            // Dismiss comes first, so the prompt is gone before the tab switch or the login screen
            // appears.
            dismiss();
            if(TokenUtils.hasToken()){
                MainActivity.newInstance().switchPage(RenwuFragment.class);
            } else {
                ToolUtils.goLogin(mContext);
            }
        });
        binding.imgClose.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected void initListeners() {

    }

}
