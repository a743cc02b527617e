/*
 * Settings page whose one action opens a web page at KEFU_URL titled "客服小助手", with the current
 * token appended as the userToken query parameter. Tapping back simply finishes the page.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityTousuSetBinding;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xutil.common.ClickUtils;

/**
 * 投诉举报设置
 */
public class TousuSetActivity extends BaseActivity<ActivityTousuSetBinding> {
    @Override
    protected ActivityTousuSetBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityTousuSetBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    private void initListeners() {
        binding.navBack.setOnClickListener(view -> finish());
        binding.lineJubao.setOnClickListener(view -> {
            if (!ClickUtils.isFastDoubleClick(view)) {
                // The token is read at tap time, so a login change since the page opened is picked
                // up; rapid repeat taps are dropped.
                ToolUtils.goWeb(mContext, ToolUtils.KEFU_URL + "?userToken=" + TokenUtils.getToken(),"客服小助手");
            }
        });
    }

    private void initViews() {

    }
}
