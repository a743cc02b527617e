/*
 * Runs the login screen in two modes kept in loginType: SMS code (1) and password (2). The two
 * toggle links switch the mode and the visible input rows, and the submit button reads loginType
 * to pick the matching login method. Sending a code first asks index/checksmscode whether a
 * confirmation dialog is needed, then calls getVerifyCode, which starts a 60-count button
 * countdown on success. Both login paths check the agreement box, validate the input with regex
 * resources, post to the server and, once TokenUtils accepts the token, initialise the app, log
 * into IM, upload device info and close after 2000 ms.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.syretra.jianzhixuezhangjob.MyApp;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityLoginBinding;
import com.syretra.jianzhixuezhangjob.dialog.CheckDialog;
import com.syretra.jianzhixuezhangjob.extend.AuthLogin.AuthLoginUtils;
import com.syretra.jianzhixuezhangjob.extend.tim.TimUtils;
import com.syretra.jianzhixuezhangjob.utils.FuncUtils;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.SettingUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.display.DensityUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    private CountDownButtonHelper mCountDownHelper;
    private View mJumpView;
    /**
     * Starts at 1, so the screen opens in SMS-code mode until the password link is tapped.
     */
    private int loginType = 1;

    @Override
    protected ActivityLoginBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    private void initViews() {
        // When the screen height is under 1920, the main layout gets a 150 dp top margin converted
        // to pixels with dip2px.
        if (DensityUtils.getScreenHeight() < 1920) {
            //小屏手机
            RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) binding.mainLayout.getLayoutParams();
            layoutparams.topMargin = DensityUtils.dip2px(150);
            binding.mainLayout.setLayoutParams(layoutparams);
        }
        //倒计时帮助类
        mCountDownHelper = new CountDownButtonHelper(binding.loginBtnSend, 60);
        //刷新登录按钮状态
        refreshButton(false);
        // Each change to the agreement box is persisted through SettingUtils and passed to
        // refreshButton.
        binding.loginCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SettingUtils.setIsAgreePrivacy(isChecked);
            refreshButton(isChecked);
        });
    }

    private void initListeners() {
        //返回
        binding.btnClose.setOnClickListener(view -> finish());
        //验证码登录
        binding.loginSms.setOnClickListener(view -> {
            // Each toggle hides itself and shows the other, so one of loginSms and loginPwd stays
            // visible. Only code mode tells the user that new numbers are registered
            // automatically.
            loginType = 1;
            binding.loginPwd.setVisibility(View.VISIBLE);
            binding.loginSms.setVisibility(View.GONE);
            binding.loginLineCode.setVisibility(View.VISIBLE);
            binding.loginLinePwd.setVisibility(View.GONE);
            binding.loginTxtTel.setHint("请输入手机号(新号码将自动注册)");
        });
        //密码登录
        binding.loginPwd.setOnClickListener(view -> {
            loginType = 2;
            binding.loginSms.setVisibility(View.VISIBLE);
            binding.loginPwd.setVisibility(View.GONE);
            binding.loginLinePwd.setVisibility(View.VISIBLE);
            binding.loginLineCode.setVisibility(View.GONE);
            binding.loginTxtTel.setHint("请输入手机号");
        });
        //获取验证码
        binding.loginBtnSend.setOnClickListener(view -> {
            // isFastDoubleClick drops rapid repeat taps, so a double tap does not send two
            // requests.
            if (!ClickUtils.isFastDoubleClick(view)) {
                // The number is checked before any network call, so an invalid one never reaches
                // the server.
                if (!Pattern.matches(ResUtils.getString(R.string.regex_phone_number), binding.loginTxtTel.getEditValue().trim())) {
                    ToastUtils.toastMiddle("请输入正确的手机号", 2000);
                    return;
                }
                HttpUtils.obtain().post("index/checksmscode", new HttpUtils.OnCallBack() {
                    @Override
                    public void onSuccess(Record record) {
                        // Status 1 means the code is requested only after the user confirms
                        // CheckDialog; any other status requests it at once.
                        if (record.getInt("status") == 1) {
                            CheckDialog dialog = new CheckDialog(mContext);
                            dialog.setOnCheckCallBack(new CheckDialog.OnCheckCallback() {
                                @Override
                                public void onPositive() {
                                    // The phone field is read again when the dialog is confirmed,
                                    // so an edit made meanwhile is used. That is why getVerifyCode
                                    // validates the number itself.
                                    getVerifyCode(binding.loginTxtTel.getEditValue().trim());
                                }
                            });
                            dialog.show();
                        } else {
                            getVerifyCode(binding.loginTxtTel.getEditValue().trim());
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        ToastUtils.toastMiddle(msg, 2000);
                    }
                });
            }
        });
        //登录提交
        binding.loginSubmit.setOnClickListener(view -> {
            if (!ClickUtils.isFastDoubleClick(view)) {
                // Mode 1 sends the code field as the second argument, and mode 2 sends the
                // password field.
                if (loginType == 1) {
                    loginByVerifyCode(binding.loginTxtTel.getEditValue().trim(), binding.loginTxtCode.getEditValue().trim());
                } else {
                    loginByPassword(binding.loginTxtTel.getEditValue().trim(), binding.loginTxtPwd.getEditValue().trim());
                }
            }
        });
        //忘记密码
        binding.loginTxtForget.setOnClickListener(view -> {
            ActivityUtils.startActivity(UserForgetActivity.class);
        });
        //用户协议
        binding.loginTxtXieyi.setOnClickListener(view -> {
            ToolUtils.goWeb(mContext, ToolUtils.AGREEMENT_URL);
        });
        //隐私政策
        binding.loginTxtYinsi.setOnClickListener(view -> {
            ToolUtils.goWeb(mContext, ToolUtils.PRIVACY_URL);
        });
        //退出
        binding.loginTxtExit.setOnClickListener(view -> XUtil.exitApp());
        //反馈
        binding.txtFeedback.setOnClickListener(v -> {
            // The feedback page gets the app id as an app_id query parameter and is titled "意见反馈".
            ToolUtils.goWeb(mContext, ToolUtils.FEEDBACK_URL + "?app_id=" + MyApp.getAppId(), "意见反馈");
        });
    }

    /**
     * 同意隐私协议
     */
    private void handleSubmitPrivacy() {
        // Records consent and ticks the checkbox; ticking it may also fire the change listener set
        // in initViews.
        SettingUtils.setIsAgreePrivacy(true);
        ViewUtils.setChecked(binding.loginCheck, true);
    }


    private void refreshButton(boolean checked) {
    }

    /**
     * 发送验证码
     */
    final void getVerifyCode(String mobile) {
        Map<String,String> args = new HashMap<>();
        args.put("tel", mobile);
        if (!Pattern.matches(ResUtils.getString(R.string.regex_phone_number), mobile)) {
            //非法手机号
            ToastUtils.toastMiddle("请输入正确的手机号", 2000);
            return;
        }
        //发送验证码
        HttpUtils.obtain().post("index/sendsmsnew", new Record().set("type", 1).set("tel", mobile), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record record) {
                ToastUtils.toastMiddle(record.getStr("msg"), 2000);
                if (record.getInt("status") == 1) {
                    //验证码获取成功，进入倒计时
                    mCountDownHelper.start();
                }
            }
            @Override
            public void onError(String msg) {
                ToastUtils.toastMiddle(msg, 2000);
            }
        });
    }

    /**
     * 验证码登录
     */
    private void loginByVerifyCode(String mobile, String code) {
        // The checks run in order: agreement, phone, code. The first one that fails shows its
        // toast and returns; for example, an unticked box with a bad number shows only the
        // agreement message.
        if (!binding.loginCheck.isChecked()) {
            ToastUtils.toastMiddle("请勾选同意协议", 2000);
            return;
        }
        //1、判断手机号码
        if (!Pattern.matches(ResUtils.getString(R.string.regex_phone_number), mobile)) {
            ToastUtils.toastMiddle("请输入正确的手机号", 2000);
            return;
        }
        //2、判断验证码
        if (!Pattern.matches(ResUtils.getString(R.string.regex_verify_code), code)) {
            ToastUtils.toastMiddle("请输入6位验证码", 2000);
            return;
        }
        HttpUtils.obtain().post("login/loginbycode", new Record().set("tel", mobile).set("code", code), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record record) {
                if (record.getInt("status") == 1) {
                    ToastUtils.toastMiddle(record.getStr("msg"), 2000);
                    // The data field arrives as a string and is parsed into a Record before
                    // userToken is read from it.
                    Record data = ToolUtils.getRecord(record.getStr("data"));
                    // Everything after this runs only if handleLoginSuccess returns true.
                    // Otherwise the server's toast has been shown and the screen stays open.
                    if (TokenUtils.handleLoginSuccess(data.getStr("userToken"))) {
                        //标记新用户
                        if (data.containsKey("is_new")) {
                            MMKVUtils.put("is_new_main", true);
                            MMKVUtils.put("is_new_renwu", true);
                        }
                        //初始化应用数据
                        MyApp.instance().init();
                        //im初始化
                        TimUtils.login();
                        //上传设备信息
                        FuncUtils.uploadDeviceInfo(mContext, "login");
                        // AUTH_SIGN_FLAG moves from 1 to 2 only; any other stored value, including
                        // the default 0, is left as it is.
                        if (MMKVUtils.getInt("AUTH_SIGN_FLAG", 0) == 1) {
                            MMKVUtils.put("AUTH_SIGN_FLAG", 2);
                        }
                        // The 2000 ms delay matches the toast duration, so the message is visible
                        // before the one-tap number auth is closed and the activity finishes.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //关闭一键号码认证
                                AuthLoginUtils.close();
                                finish();
                            }
                        }, 2000);
                    }
                } else {
                    ToastUtils.toastMiddle(record.getStr("msg"), 2000);
                }
            }
            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 密码登录
     */
    private void loginByPassword(String mobile, String password) {
        if (!binding.loginCheck.isChecked()) {
            ToastUtils.toastMiddle("请勾选同意协议", 2000);
            return;
        }
        //1、判断手机号码
        if (!Pattern.matches(ResUtils.getString(R.string.regex_phone_number), mobile)) {
            ToastUtils.toastMiddle("请输入正确的手机号", 2000);
            return;
        }
        //2、判断密码
        if (!Pattern.matches(ResUtils.getString(R.string.regex_password), password)) {
            ToastUtils.toastMiddle("密码必须是8~18位字母和数字的组合！", 2000);
            return;
        }
        HttpUtils.obtain().post("login/loginbypwd", new Record().set("tel", mobile).set("pwd", password), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record record) {
                if (record.getInt("status") == 1) {
                    // This path shows a fixed success text instead of the server's msg, and it
                    // sets no new-user flags.
                    ToastUtils.toastMiddle("登录成功", 2000);
                    Record data = ToolUtils.getRecord(record.getStr("data"));
                    if (TokenUtils.handleLoginSuccess(data.getStr("userToken"))) {
                        //初始化应用数据
                        MyApp.instance().init();
                        //im初始化
                        TimUtils.login();
                        //上传设备信息
                        FuncUtils.uploadDeviceInfo(mContext, "login");
                        // The post-login steps here follow the same sequence as the code login.
                        if (MMKVUtils.getInt("AUTH_SIGN_FLAG", 0) == 1) {
                            MMKVUtils.put("AUTH_SIGN_FLAG", 2);
                        }
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //关闭一键号码认证
                                AuthLoginUtils.close();
                                // finish runs after AuthLoginUtils.close, inside the same delayed
                                // task.
                                finish();
                            }
                        }, 2000);
                    }
                } else {
                    ToastUtils.toastMiddle(record.getStr("msg"), 2000);
                }
            }
            @Override
            public void onError(String msg) {

            }
        });
    }
}
