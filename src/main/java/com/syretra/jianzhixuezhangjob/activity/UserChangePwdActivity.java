/*
 * Changes the password with an SMS code. On creation it fetches user info and shows the phone
 * number masked. The send button requests a code for that stored number and, on success, starts a
 * 60-second countdown on btnSend. Submit checks the code and password against regex resources,
 * posts them to "user/changepwd", and closes the page 2 seconds after success. userInfo stays null
 * until the fetch succeeds, so send taps before then do nothing; onDestroy recycles the countdown
 * helper.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityUserChangePwdBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xutil.common.ClickUtils;

import java.util.regex.Pattern;

/**
 * 修改密码
 */
public class UserChangePwdActivity extends BaseActivity<ActivityUserChangePwdBinding> {
    private Record userInfo;
    private CountDownButtonHelper mCountDownHelper;

    @Override
    protected ActivityUserChangePwdBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityUserChangePwdBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    private void initViews() {
        // The 60-second countdown is attached to btnSend, so its countdown runs on that button
        // after each successful send.
        mCountDownHelper = new CountDownButtonHelper(binding.btnSend, 60);
        loadUserInfo();
    }

    private void initListeners() {
        binding.navBack.setOnClickListener(view -> finish());
        binding.btnSend.setOnClickListener(view -> {
            // 用户信息尚未加载完成时忽略点击
            if (userInfo == null) {
                return;
            }
            if (!ClickUtils.isFastDoubleClick(view)) {
                // The number comes from the fetched userInfo, unmasked, never from user input.
                getVerifyCode(userInfo.getStr("tel"));
            }
        });
        binding.btnSubmit.setOnClickListener(view -> {
            if (!ClickUtils.isFastDoubleClick(view)) {
               changePwd();
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        // onError is empty, so a failed fetch leaves userInfo null and the send button silently
        // inert for this page's life.
        HttpUtils.obtain().post("user/info", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") == 1) {
                    userInfo = ToolUtils.getRecord(result.getStr("data"));
                    // The regex keeps the first 3 and last 4 of an 11-digit run: "13800001234"
                    // becomes "138****1234"; a tel with no such run is shown unchanged.
                    ViewUtils.setText(binding.txtTel, userInfo.getStr("tel").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode(String phoneNumber) {
        // Validates against the regex_phone_number resource; on a mismatch only a toast is shown
        // and no request goes out.
        if (!Pattern.matches(ResUtils.getString(R.string.regex_phone_number), phoneNumber)) {
            ToastUtils.error("请输入正确的手机号");
            return;
        }
        HttpUtils.obtain().post("index/sendsmsnew", new Record().set("type", 3).set("tel", phoneNumber), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // The msg is toasted regardless of status, but the countdown starts only on status
                // 1, so after a failed send the button stays usable.
                ToastUtils.toastMiddle(result.getStr("msg"),2000);
                if (result.getInt("status") == 1) {
                    mCountDownHelper.start();
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.error(errorMsg);
            }
        });
    }

    /**
     * 修改密码
     */
    private void changePwd() {
        // Both fields are read once here and the same values are validated and sent.
        String MCode = binding.txtCode.getEditValue();
        String  MPwd = binding.txtPwd.getEditValue();
        // The code is checked before the password, and the first failing check toasts and stops,
        // so only one error shows at a time.
        if (!Pattern.matches(ResUtils.getString(R.string.regex_verify_code), MCode)) {
            ToastUtils.error("请输入6位验证码");
            return;
        }
        if (!Pattern.matches(ResUtils.getString(R.string.regex_password), MPwd)) {
            ToastUtils.error("密码必须是8~18位字母和数字的组合！");
            return;
        }
        // Only code and pwd are sent; the page passes no phone number with this request.
        HttpUtils.obtain().post("user/changepwd", new Record().set("code", MCode)
                .set("pwd", MPwd), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") == 1) {
                    ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                    // Closing waits 2000 ms so the success toast is seen first; failures leave the
                    // page open for another try.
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
                ToastUtils.error(errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Guarded against null in case initViews never ran before the page is destroyed.
        if (mCountDownHelper != null) {
            mCountDownHelper.recycle();
        }
        super.onDestroy();
    }
}
