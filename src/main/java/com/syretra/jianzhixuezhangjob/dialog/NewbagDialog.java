/*
 * Image popup with two exits: the close icon only dismisses, while tapping the background image
 * first notifies the optional OnCallBack and then dismisses.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;

import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogNewbagBinding;

public class NewbagDialog extends BaseDialog<DialogNewbagBinding> {


    /**
     * May stay null; the background tap then behaves like the close icon.
     */
    private OnCallBack onCallBack;

    public NewbagDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListeners() {
        binding.imgClose.setOnClickListener(view -> {
            dismiss();
        });

        binding.imgBg.setOnClickListener(view -> {
            if(onCallBack != null){
                onCallBack.onSuccess();
            }
            dismiss();
        });
    }

    public NewbagDialog setOnCallBack(OnCallBack onCallBack){
        this.onCallBack = onCallBack;
        return this;
    }

    public interface OnCallBack{
        void onSuccess();
    }
}
