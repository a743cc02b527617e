/*
 * Account-security menu: three rows open UserChangeTelActivity, UserChangePwdActivity and
 * UserLogOffActivity, and the back button closes this screen. It keeps no state and makes no
 * network calls, and initViews is empty, so every behaviour lies in the listeners.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityUserSecurityBinding;
import com.xuexiang.xutil.app.ActivityUtils;

public class UserSecurityActivity extends BaseActivity<ActivityUserSecurityBinding> {
    @Override
    protected ActivityUserSecurityBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityUserSecurityBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    private void initViews() {
    }

    private void initListeners() {
        binding.navBack.setOnClickListener(v -> finish());

        binding.lineTel.setOnClickListener(v -> ActivityUtils.startActivity(UserChangeTelActivity.class));

        binding.linePwd.setOnClickListener(v -> ActivityUtils.startActivity(UserChangePwdActivity.class));

        binding.lineOff.setOnClickListener(v -> ActivityUtils.startActivity(UserLogOffActivity.class));
    }
}
