/*
 * Shows an advertisement image in a dialog. setImage and setOnCallBack store the image address and
 * the click handler and return the dialog for chaining. initView loads the image with Glide, and
 * initListeners wires the close button to dismiss and the image to the callback.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogAdBinding;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;

public class AdDialog extends BaseDialog<DialogAdBinding> {
    private OnCallBack onCallBack;
    private String strImage;

    public AdDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // A null or empty image string skips loading, and so does a context that
        // ToolUtils.isDestroy reports; Glide.with rejects destroyed activities.
        if (!TextUtils.isEmpty(strImage)) {
            if (!ToolUtils.isDestroy(mContext)) {
                Glide.with(mContext).load(strImage).into(binding.imgBg);
            }
        }
    }

    @Override
    protected void initListeners() {
        binding.imgClose.setOnClickListener(v -> dismiss());
        // Clicking the image only notifies the callback; the dialog stays open unless the callback
        // closes it.
        binding.imgBg.setOnClickListener(v -> {
            if (onCallBack != null) onCallBack.onSuccess();
        });
    }


    //========================================
    // 设置广告图
    //========================================
    public AdDialog setImage(String image) {
        this.strImage = image;
        return this;
    }

    //========================================
    // 点击查看广告
    //========================================
    public AdDialog setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
        return this;
    }

    /**
     * 按钮回调方法
     */
    public interface OnCallBack {
        void onSuccess();
    }
}
