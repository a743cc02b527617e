/*
 * Shows an image-puzzle captcha dialog. initView picks a random captcha picture, then handles the
 * widget's results. On success it toasts, calls the positive callback and closes; after each
 * failure it shows a new picture; once the widget reports too many failures it only toasts.
 * onAccess calls onCheckCallback without a null check, so the callback must be set through
 * setOnCheckCallBack before the check can succeed.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;

import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogCheckBinding;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.widget.captcha.Captcha;

import java.util.Random;

public class CheckDialog extends BaseDialog<DialogCheckBinding> {
    public CheckDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(true); // 外部是否可点击
        setCancelable(true);

        try {
            // nextInt(4) gives 0 to 3, so the index is 1 to 4; a draw of 2 looks up the drawable
            // named imgcode3 in this package.
            int imageIndex = new Random().nextInt(4) + 1;
            // getIdentifier returns 0 when no such drawable exists; any exception from setBitmap
            // is swallowed so the dialog still opens.
            int imageResId = mContext.getResources().getIdentifier("imgcode" + imageIndex, "drawable", mContext.getPackageName());
            binding.captCha.setBitmap(imageResId);
        } catch (Exception e) {
        }

        binding.captCha.setCaptchaListener(new Captcha.CaptchaListener() {
            @Override
            public String onAccess(long time) {
                ToastUtils.toastMiddle("验证成功", 2000);
                onCheckCallback.onPositive();
                dismiss();
                return "验证通过";
            }

            @Override
            public String onFailed(int failCount) {
                ToastUtils.toastMiddle("验证失败", 2000);
                // The widget is reset before a new picture is set, so the next attempt starts from
                // a fresh puzzle.
                binding.captCha.reset(false);

                try {
                    int imageIndex = new Random().nextInt(4) + 1;
                    int imageResId = mContext.getResources().getIdentifier("imgcode" + imageIndex, "drawable", mContext.getPackageName());
                    binding.captCha.setBitmap(imageResId);
                } catch (Exception e) {
                }

                return "验证失败";
            }

            @Override
            public String onMaxFailed() {
                ToastUtils.toastMiddle("验证超过次数，暂无法操作", 2000);
                return "验证失败";
            }
        });
    }


    @Override
    protected void initListeners() {
    }

    public OnCheckCallback onCheckCallback;

    public CheckDialog setOnCheckCallBack(OnCheckCallback onCallback) {
        this.onCheckCallback = onCallback;
        return this;
    }

    //========================================
    // 自定义按钮回调
    //========================================
    public interface OnCheckCallback {
        void onPositive();
    }
}
