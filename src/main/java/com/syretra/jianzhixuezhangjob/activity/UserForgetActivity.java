/*
 * Resets a forgotten password through phone verification. The send button checks the number
 * format, posts it to index/sendsmsnew with type 4, and starts a 60-second countdown on the button
 * only when status is 1. The submit button checks the number, the code and both password entries
 * in turn, then posts all four to login/findpwd and closes the screen two seconds after success.
 * The countdown helper is created in initViews before the listeners are attached, and it is
 * released in onDestroy.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityUserForgetBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xutil.common.ClickUtils;

import java.util.regex.Pattern;

/**
 * 忘记密码
 */
public class UserForgetActivity extends BaseActivity<ActivityUserForgetBinding> {
    @Override
    protected ActivityUserForgetBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityUserForgetBinding.inflate(inflater);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    /**
     * 初始化布局视图
     */
    private void initViews() {
        //初始化计时器
        mCountDownHelper = new CountDownButtonHelper(binding.btnSend, 60);
    }

    /**
     * 添加响应事件
     */
    private void initListeners() {
        //顶部返回
        binding.navBack.setOnClickListener(v -> finish());

        //发送验证码
        binding.btnSend.setOnClickListener(v -> {if(!ClickUtils.isFastDoubleClick(v)) getVerifyCode(binding.txtTel.getEditValue());});

        //提交
        binding.btnSubmit.setOnClickListener(v -> {if(!ClickUtils.isFastDoubleClick(v)) findPwd();});
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode(String tel) {
        //判断手机号输入是否合法
        if (!Pattern.matches(ResUtils.getString(R.string.regex_phone_number), tel)) {
            // An invalid number stops here with a toast, so no SMS request is sent for it.
            ToastUtils.toastMiddle("请输入正确的手机号",2000);
            return;
        }
        //请求发送验证码
        HttpUtils.obtain().post("index/sendsmsnew",new Record().set("tel", tel).set("type",4), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record res) {
                // Both branches show the server message, but only status 1 starts the countdown;
                // after a refusal the button stays usable for another try.
                if(res.getInt("status") == 1){
                    ToastUtils.toastMiddle(res.getStr("msg"),2000);
                    mCountDownHelper.start();
                }else{
                    ToastUtils.toastMiddle(res.getStr("msg"),2000);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.error(msg);
            }
        });
    }

    /**
     * 忘记密码
     */
    private void findPwd(){
        // All four fields are read up front. The checks below run in order, and the first one that
        // fails shows its toast and returns without sending a request.
        String tel = binding.txtTel.getEditValue();
        String code = binding.txtCode.getEditValue();
        String pwd = binding.txtPwd.getEditValue();
        String pwd2 = binding.txtPwd2.getEditValue();
        //判断手机号输入是否合法
        if (!Pattern.matches(ResUtils.getString(R.string.regex_phone_number), tel)) {
            ToastUtils.toastMiddle("请输入正确的手机号",2000);
            return;
        }
        //判断验证码输入是否合法
        if (!Pattern.matches(ResUtils.getString(R.string.regex_verify_code), code)) {
            ToastUtils.toastMiddle("请输入6位验证码",2000);
            return;
        }
        //判断密码输入是否合法
        if (!Pattern.matches(ResUtils.getString(R.string.regex_password), pwd)) {
            ToastUtils.toastMiddle("密码必须是8~18位字母和数字的组合！",2000);
            return;
        }
        //判断密码输入是否合法
        if (!Pattern.matches(ResUtils.getString(R.string.regex_password), pwd2)) {
            // The confirmation is checked against the same pattern before the two entries are
            // compared. A malformed confirmation therefore shows the format message rather than
            // the mismatch message.
            ToastUtils.toastMiddle("密码必须是8~18位字母和数字的组合！",2000);
            return;
        }
        //判断两次输入密码是否一致
        if (!pwd.equals(pwd2)) {
            // Equality is checked last, and both entries are still sent, as pwd and pwd2.
            ToastUtils.toastMiddle("两次输入密码不一致！",2000);
            return;
        }
        //请求找回密码
        Record rec = new Record().set("tel",tel).set("code",code).set("pwd",pwd).set("pwd2",pwd2);
        HttpUtils.obtain().post("login/findpwd", rec, new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record res) {
                if(res.getInt("status") == 1){
                    // The 2000 ms delay before finish matches the toast duration, so the success
                    // message is visible before the screen closes. Other statuses keep the screen
                    // open so the user can correct the input.
                    ToastUtils.toastMiddle(res.getStr("msg"),2000);
                    //延迟两秒后关闭
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },2000);
                }else{
                    ToastUtils.toastMiddle(res.getStr("msg"),2000);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.error(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The countdown helper is recycled before super.onDestroy so its timer is released
        // together with the screen.
        if (mCountDownHelper != null) {
            mCountDownHelper.recycle();
        }
        super.onDestroy();
    }

    //验证码计时
    private CountDownButtonHelper mCountDownHelper;
}
