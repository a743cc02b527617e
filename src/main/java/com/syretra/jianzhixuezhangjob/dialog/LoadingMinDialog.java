/*
 * Compact loading spinner. It makes its window untitled, laid out over the full screen,
 * transparent and undimmed, then rotates one image from 0 to 360 degrees every 1200 ms with linear
 * timing so the turn speed stays even.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogLoadingMinBinding;
import com.syretra.jianzhixuezhangjob.utils.AnimUtils;

public class LoadingMinDialog extends BaseDialog<DialogLoadingMinBinding> {

    public LoadingMinDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置对话框背景透明
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // FLAG_LAYOUT_IN_SCREEN lets the window lay out across the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A dim amount of zero leaves the screen behind the spinner undarkened.
        getWindow().setDimAmount(0.0f);
        // The window calls come before the superclass onCreate because Android rejects
        // requestFeature once content has been added.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        AnimUtils.createAnimator()
                .play(binding.imgLoad, "Rotation", new LinearInterpolator(), -1, 1200, 0f, 360f)
                .playAnimDelay(0);

    }

    @Override
    protected void initListeners() {

    }
}
