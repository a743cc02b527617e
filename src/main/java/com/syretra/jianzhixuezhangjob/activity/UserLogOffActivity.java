/*
 * Deletes the current account after the user confirms in a dialog. The off button opens an
 * InfoDialog whose positive action posts to login/logoff. On status 1 it shows the server message,
 * then one second later clears the stored token and exits the app. The negative action only
 * dismisses the dialog.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.ActivityUserLogOffBinding;
import com.syretra.jianzhixuezhangjob.dialog.InfoDialog;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.xuexiang.xutil.XUtil;

/**
 * 注销账号
 */
public class UserLogOffActivity extends BaseActivity<ActivityUserLogOffBinding> {
    @Override
    protected ActivityUserLogOffBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityUserLogOffBinding.inflate(inflater);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    /**
     * 添加响应事件
     */
    private void initListeners() {
        //顶部返回
        binding.navBack.setOnClickListener(v -> finish());
        //注销账号
        binding.btnOff.setOnClickListener(v -> logOff());
    }

    private void logOff() {
        // Nothing is sent until the positive button is pressed, so a tap on the off button alone
        // cannot remove the account.
        new InfoDialog(mContext).setTitle("温馨提示").setContent("您确定注销当前账号吗？注销后不可再次使用").setOnCallBack(new BaseDialog.OnCallback() {
            @Override
            public void onPositive(BaseDialog dialog) {
                //请求注销账号
                HttpUtils.obtain().post("login/logoff", new HttpUtils.OnCallBack() {
                    @Override
                    public void onSuccess(Record res) {
                        // Only a status of 1 acts. Any other status, or a network error (onError
                        // is empty), shows nothing and leaves the token in place.
                        if(res.getInt("status") == 1){
                            ToastUtils.toastMiddle(res.getStr("msg"),2000);
                            //退出登录
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The token is cleared before the exit call, so no stored
                                    // token remains once the app closes. The one-second delay
                                    // gives the toast time to appear first.
                                    TokenUtils.clearToken();
                                    //退出应用
                                    XUtil.exitApp();
                                }
                            },1000);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }

            @Override
            public void onNegtive(BaseDialog dialog) {
                // Cancelling closes the dialog without sending any request.
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 初始化布局视图
     */
    private void initViews() {

    }
}
