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
 * 修改密码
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
            // The double-click guard stops repeated posts from rapid taps.
            if (!ClickUtils.isFastDoubleClick(view)) {
                changePwd();
            }
        });
    }

    /**
     * 修改密码
     */
    private void changePwd() {
        HttpUtils.obtain().post("user/changepwd", new Record(), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") == 1) {
                    ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                    // The delay keeps the 2 s success toast visible before the screen closes.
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
