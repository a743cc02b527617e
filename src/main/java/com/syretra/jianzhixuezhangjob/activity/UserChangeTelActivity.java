/*
 * Lets a logged-in user replace the phone number on the account. On creation it builds a 60-second
 * countdown on the send button and posts to user/info to show the current number with its middle
 * digits masked. The send button checks the new number's format and posts it to index/sendsmsnew
 * with type 2, starting the countdown only when status is 1. The submit button checks the number
 * and then the code before posting both to user/changetel, and closes the screen two seconds after
 * success. The countdown helper is shared by the send callback and onDestroy, so initViews has to
 * create it before initListeners attaches the click handlers.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityUserChangeTelBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xutil.common.ClickUtils;

import java.util.regex.Pattern;

/**
 * 更换手机号
 */
public class UserChangeTelActivity extends BaseActivity<ActivityUserChangeTelBinding> {

    @Override
    protected ActivityUserChangeTelBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityUserChangeTelBinding.inflate(inflater);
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
        //初始化数据
        loadUserInfo();
    }

    /**
     * 添加响应事件
     */
    private void initListeners() {
        //顶部返回
        binding.navBack.setOnClickListener(v -> finish());
        //发送验证码
        binding.btnSend.setOnClickListener(v -> {if(!ClickUtils.isFastDoubleClick(v)) getVerifyCode(binding.txtNewTel.getEditValue());});
        //提交
        binding.btnSubmit.setOnClickListener(v -> {if(!ClickUtils.isFastDoubleClick(v)) changeTel();});
    }

    /**
     * 初始化数据
     */
    private void loadUserInfo() {
        // Only a status of 1 fills the old-number field; any other status, or a network error
        // (onError is empty), leaves the field as the layout defines it.
        HttpUtils.obtain().post("user/info", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record res) {
                if(res.getInt("status")==1){
                    // The data field arrives as a string and ToolUtils.getRecord turns it into a
                    // Record. The regex keeps the first three and last four digits of an
                    // eleven-digit run, so 12345678901 becomes 123****8901, and a value that does
                    // not match is shown unchanged.
                    Record rec = ToolUtils.getRecord(res.getStr("data"));
                    //原手机号（中间四位隐藏）
                    ViewUtils.setText(binding.txtOldTel,rec.getStr("tel").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 发送验证码
     */
    private void getVerifyCode(String tel) {
        //判断手机号输入是否合法
        if (!Pattern.matches(ResUtils.getString(R.string.regex_phone_number), tel)) {
            // An invalid number stops here with a toast, so no SMS request is sent for it.
            ToastUtils.error("请输入正确的手机号");
            return;
        }
        //请求发送验证码
        HttpUtils.obtain().post("index/sendsmsnew",new Record().set("type",2).set("tel",tel), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record res) {
                // The server message is shown whatever the status, but the countdown starts only
                // on status 1, so a refused request leaves the button ready for another try.
                ToastUtils.toastMiddle(res.getStr("msg"),2000);
                if(res.getInt("status")==1){
                    mCountDownHelper.start();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.error(msg);
            }
        });
    }

    /**
     * 更换手机号
     */
    private void changeTel() {
        // Both fields are read when submit is pressed, and the checks below run in order: number,
        // then code. The first check that fails shows its toast and returns without sending a
        // request.
        String tel = binding.txtNewTel.getEditValue();
        String code =binding.txtCode.getEditValue();
        //判断手机号输入是否合法
        if (!Pattern.matches(ResUtils.getString(R.string.regex_phone_number), tel)) {
            ToastUtils.error("请输入正确的手机号");
            return;
        }
        //判断验证码输入是否合法
        if (!Pattern.matches(ResUtils.getString(R.string.regex_verify_code), code)) {
            ToastUtils.error("请输入6位验证码");
            return;
        }
        //请求更换手机号
        HttpUtils.obtain().post("user/changetel", new Record().set("tel",tel).set("code",code), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record res) {
                if(res.getInt("status")==1){
                    ToastUtils.toastMiddle(res.getStr("msg"),2000);
                    // Closing waits 2000 ms, the same length as the toast, so the success message
                    // is seen before the screen goes. Any other status keeps the screen open so
                    // the user can correct the input.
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
        // The helper is recycled before super.onDestroy so that any running countdown is released
        // together with the screen.
        if (mCountDownHelper != null) {
            mCountDownHelper.recycle();
        }
        super.onDestroy();
    }

    //验证码计时
    private CountDownButtonHelper mCountDownHelper;
}
