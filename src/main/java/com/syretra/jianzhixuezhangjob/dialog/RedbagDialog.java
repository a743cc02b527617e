/*
 * Shows a reward dialog that, each time initView runs, posts a reward/addmoney request with type 1
 * and fills the coin text from the reply. The tip text, button label and button visibility come
 * from fields set through the chained setters, so they must be set before initView reads them. On
 * success it also posts a UserEvent with status 1 on the RxBus so other listeners can refresh.
 * Tapping the positive button only invokes the caller's OnCallBack, and the close image dismisses.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.adapter.entity.UserEvent;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogRedbagBinding;
import com.syretra.jianzhixuezhangjob.utils.AnimUtils;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.RxBusUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;

public class RedbagDialog extends BaseDialog<DialogRedbagBinding> {

    private String strTip, strMoney, strButton;
    private boolean positive = true;
    private OnCallBack onCallBack;

    public RedbagDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Empty or null tip and label leave the layout's default text in place.
        if (!TextUtils.isEmpty(strTip)) {
            binding.txtTip.setText(strTip);
        }
        if (!TextUtils.isEmpty(strButton)) {
            binding.btnPositive.setText(strButton);
        }
        if (!positive) {
            binding.btnPositive.setVisibility(View.GONE);
        }
        // The same values drive ScaleX and ScaleY, so the button pulses evenly through 1.0, 0.9
        // and back to 1.0.
        AnimUtils.createAnimator()
                .play(binding.btnPositive, "ScaleX", new LinearInterpolator(), -1, 1200, 1.0f, 0.9f, 1.0f)
                .with(binding.btnPositive, "ScaleY", new LinearInterpolator(), -1, 1200, 1.0f, 0.9f, 1.0f)
                .playAnimDelay(0);
        // The request is sent from initView, so every call of initView asks the server to add
        // money again.
        HttpUtils.obtain().post("reward/addmoney", new Record().set("type", 1), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record record) {
                if (record.getInt("status").equals(1)) {
                    // The data field arrives as a string and is parsed into its own Record before
                    // its money field can be read.
                    Record result = ToolUtils.getRecord(record.getStr("data"));
                    binding.txtCoin.setText(result.getStr("money"));
                    RxBusUtils.get().post(new UserEvent().setStatus(1));
                } else {
                    // A status other than 1 shows the server's msg for 2000 ms and leaves the coin
                    // text unchanged.
                    ToastUtils.toastMiddle(record.getStr("msg"), 2000);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Override
    protected void initListeners() {
        binding.imgClose.setOnClickListener(v -> dismiss());
        // The button does not dismiss the dialog; closing after a tap is up to the callback.
        binding.btnPositive.setOnClickListener(v -> {
            if (onCallBack != null) {
                onCallBack.onSuccess();
            }
        });
    }

    public RedbagDialog setTip(String strTip) {
        this.strTip = strTip;
        return this;
    }

    public RedbagDialog setMoney(String strMoney) {
        this.strMoney = strMoney;
        return this;
    }

    public RedbagDialog setPositive(String strButton) {
        this.strButton = strButton;
        return this;
    }

    public RedbagDialog isPositive(boolean positive) {
        this.positive = positive;
        return this;
    }

    public RedbagDialog setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
        return this;
    }

    public interface OnCallBack {
        void onSuccess();
    }
}
