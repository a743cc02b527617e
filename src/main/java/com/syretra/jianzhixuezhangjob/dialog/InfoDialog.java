/*
 * Confirmation-style dialog. Its chained setters store the title, content, button texts and layout
 * flags, and initView later copies them into the bound views. An empty or unset string keeps what
 * the layout already shows, except the title, which is hidden. Both buttons go through onClick. If
 * a callback was registered on the base class, it receives the dialog and decides whether to close
 * it; otherwise the dialog dismisses itself.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogInfoBinding;
import com.xuexiang.xaop.annotation.SingleClick;

/**
 * 信息弹窗
 */

public class InfoDialog extends BaseDialog<DialogInfoBinding> implements View.OnClickListener{

    private String strTitle;//标题
    private String strContent;//内容
    private String strPositive;//确认按钮内容
    private String strNegtive;//取消按钮内容
    /**
     * When true, only the positive button stays visible.
     */
    private boolean isSingle = false;
    /**
     * When true, the content text is aligned top-left instead of using the layout's own gravity.
     */
    private boolean isLeft = false;

    public InfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void initListeners() {
        binding.btnNegtive.setOnClickListener(this);
        binding.btnPositive.setOnClickListener(this);
    }

    /**
     * With a callback present, the dialog stays open unless the callback dismisses it; without
     * one, either button just closes it. SingleClick filters out rapid repeat taps.
     */
    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_positive://确定
                if(onCallback != null){
                    onCallback.onPositive(this);
                } else {
                    dismiss();
                }
                break;
            case R.id.btn_negtive://取消
                if(onCallback != null){
                    onCallback.onNegtive(this);
                } else {
                    dismiss();
                }
                break;
        }
    }

    /**
     * The setters only store values, so they take effect only if called before initView copies
     * them into the views.
     */
    public InfoDialog setTitle(String strTitle){
        this.strTitle = strTitle;
        return this;
    }

    public InfoDialog setContent(String strContent){
        this.strContent = strContent;
        return this;
    }

    public InfoDialog setPositive(String strPositive){
        this.strPositive = strPositive;
        return this;
    }

    public InfoDialog setNegtive(String strNegtive){
        this.strNegtive = strNegtive;
        return this;
    }

    public InfoDialog setIsSingle(boolean isSingle){
        this.isSingle = isSingle;
        return this;
    }

    public InfoDialog setLeft(boolean isLeft){
        this.isLeft = isLeft;
        return this;
    }

    @Override
    protected void initView() {
        // A null or empty title hides the title view entirely rather than leaving it blank.
        if(!TextUtils.isEmpty(strTitle)){
            binding.txtTitle.setText(strTitle);
        } else {
            binding.txtTitle.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(strContent)){
            binding.txtContent.setText(strContent);
        }

        if(isLeft){
            binding.txtContent.setGravity(Gravity.TOP | Gravity.LEFT);
        }

        if(!TextUtils.isEmpty(strPositive)){
            binding.btnPositive.setText(strPositive);
        }

        if(!TextUtils.isEmpty(strNegtive)){
            binding.btnNegtive.setText(strNegtive);
        }

        if(isSingle){
            binding.btnNegtive.setVisibility(View.GONE);
        }
    }
}
