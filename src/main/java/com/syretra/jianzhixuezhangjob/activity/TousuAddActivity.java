/*
 * Submits the contact phone from txtTel to "tousu/add" when the submit button is tapped, ignoring
 * rapid double taps. The server's msg is toasted for 2 seconds either way. On status 1 the page
 * closes once that toast has had its 2 seconds.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityTousuAddBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.xuexiang.xutil.common.ClickUtils;

/**
 * 投诉举报
 */
public class TousuAddActivity extends BaseActivity<ActivityTousuAddBinding> {
    @Override
    protected ActivityTousuAddBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityTousuAddBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    private void initListeners() {
        binding.navBack.setOnClickListener(view -> finish());
        binding.btnSubmit.setOnClickListener(view -> {
            // The double-click guard keeps one tap to one request.
            if (!ClickUtils.isFastDoubleClick(view)) {
                addTousu();
            }
        });
    }

    /**
     * 提交投诉（联系电话）
     */
    private void addTousu() {
        // The text is trimmed but not validated here, so an empty field is sent as an empty tel
        // and the server's msg decides what the user sees.
        HttpUtils.obtain().post("tousu/add", new Record().set("tel", binding.txtTel.getText().toString().trim()), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") == 1) {
                    ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                    // The delay matches the 2000 ms toast, so the message is visible before finish
                    // closes the page.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                } else {
                    ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                }

            }

            @Override
            public void onError(String errorMsg) {
                // Transport errors show their message the same way as server replies but never
                // close the page.
                ToastUtils.toastMiddle(errorMsg, 2000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {

    }
}
