/*
 * Builds a two-button prompt from values stored by chained setters, which initView applies to the
 * bound views. An empty or null text keeps the layout's default, except the title, which is hidden
 * instead. Both buttons go through one onClick handler. It defers to onCallback when one is set.
 * Otherwise the negative button dismisses and the positive button opens WeChat, then dismisses.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogSignupWeixinBinding;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xaop.annotation.SingleClick;

public class SignupWeixinDialog extends BaseDialog<DialogSignupWeixinBinding> implements View.OnClickListener {

    /**
     * Each text is applied only when it is non-empty, so null and "" behave the same.
     */
    private String strTitle, strContent, strPositive, strNegtive;
    /**
     * isSingle hides the negative button, leaving one action; isLeft overrides the layout's
     * gravity for the content text.
     */
    private boolean isSingle = false, isLeft=false;

    public SignupWeixinDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(strTitle)) {
            binding.txtTitle.setText(strTitle);
        } else {
            binding.txtTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(strContent)) {
            binding.txtContent.setText(strContent);
        }
        if (isLeft){
            binding.txtContent.setGravity(Gravity.TOP| Gravity.LEFT);
        }
        if (!TextUtils.isEmpty(strPositive)) {
            binding.btnPositive.setText(strPositive);
        }
        if (!TextUtils.isEmpty(strNegtive)) {
            binding.btnNegtive.setText(strNegtive);
        }

        // Only the visibility of the negative button changes here, so setNegtive has no visible
        // effect when isSingle is true.
        if (isSingle) {
            binding.btnNegtive.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        binding.btnNegtive.setOnClickListener(this);
        binding.btnPositive.setOnClickListener(this);
    }

    /**
     * XAOP's SingleClick drops rapid repeated clicks, so a double tap cannot fire the callback or
     * open WeChat twice.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_negtive) {
            // A set callback fully replaces the default handling: the dialog is not dismissed
            // here, so the callback receives the dialog and must close it itself.
            if (onCallback != null) {
                onCallback.onNegtive(this);
            } else {
                dismiss();
            }
        } else if (id == R.id.btn_positive) {
            if (onCallback != null) {
                onCallback.onPositive(this);
            } else {
                // 打开微信
                ToolUtils.openWeixin();
                dismiss();
            }
        }
    }

    public SignupWeixinDialog setTitle(String title) {
        this.strTitle = title;
        return this;
    }

    public SignupWeixinDialog setContent(String content) {
        this.strContent = content;
        return this;
    }

    public SignupWeixinDialog setPositive(String positive) {
        this.strPositive = positive;
        return this;
    }

    public SignupWeixinDialog setNegtive(String negtive) {
        this.strNegtive = negtive;
        return this;
    }

    public SignupWeixinDialog setIsSingle(boolean isSingle) {
        this.isSingle = isSingle;
        return this;
    }

    public SignupWeixinDialog setLeft(boolean isLeft) {
        this.isLeft = isLeft;
        return this;
    }

}
