/*
 * Shows a contact prompt whose phone icon pulses, and whose contact button opens the system dialer
 * with the number given to setContract. Tapping the background image reports success through the
 * optional OnCallBack and then closes the dialog. The close icon just dismisses. Both setters
 * return the dialog so they can be chained.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.LinearInterpolator;

import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogSignupTelBinding;
import com.syretra.jianzhixuezhangjob.utils.AnimUtils;

public class SignupTelDialog extends BaseDialog<DialogSignupTelBinding> {

    private String contractStr = "";

    public SignupTelDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Both axes get identical arguments, so the icon shrinks from 1 to 0.9 and back over 1200
        // ms with linear timing and keeps its proportions.
        AnimUtils.createAnimator().play(binding.imgTel, "ScaleX", new LinearInterpolator(), -1, 1200, 1f, 0.9f, 1f).with(binding.imgTel, "ScaleY", new LinearInterpolator(), -1, 1200, 1f, 0.9f, 1f).playAnimDelay(0L);
    }

    @Override
    protected void initListeners() {
        binding.imgClose.setOnClickListener(v -> {
            dismiss();
        });
        binding.imgBg.setOnClickListener(v -> {
            // The callback is optional; the dialog closes whether or not one is set.
            if (onCallBack != null) {
                onCallBack.onSuccess();
            }
            dismiss();
        });
        binding.btnContract.setOnClickListener(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // this path needs no call permission.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            dialIntent.setData(Uri.parse("tel:" + contractStr));
            mContext.startActivity(dialIntent);
            dismiss();
        });
    }

    public SignupTelDialog setContract(String contract) {
        contractStr = contract;
        return this;
    }

    private OnCallBack onCallBack;

    public SignupTelDialog setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
        return this;
    }

    public interface OnCallBack {
        void onSuccess();
    }

}
