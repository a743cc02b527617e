/*
 * Runs the user settings screen. onCreate builds the views once: it hides the logout row when
 * there is no token, shows the cache size and app version, asks the server for the
 * personalised-recommendation flag through bindGexing, and starts AuthLoginUtils pre-login. It
 * then wires each row to its action. onStart re-reads the notification permission each time the
 * screen becomes visible, so the label is current after the user returns from system settings.
 * Logout clears the token, logs out of TUILogin, posts a UserEvent with status 2 on RxBusUtils and
 * closes the screen.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.adapter.entity.UserEvent;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.ActivityUserSetBinding;
import com.syretra.jianzhixuezhangjob.dialog.InfoDialog;
import com.syretra.jianzhixuezhangjob.extend.AuthLogin.AuthLoginUtils;
import com.syretra.jianzhixuezhangjob.utils.CacheUtils;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.NotificationsUtils;
import com.syretra.jianzhixuezhangjob.utils.RxBusUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.app.AppUtils;

public class UserSetActivity extends BaseActivity<ActivityUserSetBinding> {

    @Override
    protected ActivityUserSetBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityUserSetBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化UI变量
        initViews();
        // 初始化监听器
        initListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkNotification();
    }

    private void initViews() {
        // 基本信息
        if (!TokenUtils.hasToken()) {
            binding.lineLoginOut.setVisibility(View.GONE);
        }
        // Any exception skips the rest of the block and leaves the labels as they were; because
        // the version is set after the cache text, a failure in getTotalCacheSize also leaves the
        // version blank.
        try {
            // 缓存 和版本
            String cacheStr = CacheUtils.getTotalCacheSize(mContext);
            binding.txtCache.setText(cacheStr);
            binding.txtVersion.setText("v" + AppUtils.getAppVersionName());
        } catch (Exception e) {
        }
        bindGexing();
        AuthLoginUtils.preLogin(mContext, new AuthLoginUtils.OnPreLoginCallBackListener() {
            @Override
            public void onSuccess() { //预登录成功
            }

            @Override
            public void onFail() { //预登录失败
            }
        });
    }

    private void initListeners() {
        // 返回
        binding.navBack.setOnClickListener(v -> finish());
        // 安全与隐私
        binding.lineAccount.setOnClickListener(v -> {
            if (TokenUtils.hasToken()) {
                ActivityUtils.startActivity(UserSecurityActivity.class);
            } else {
                ToolUtils.goLogin(mContext);
            }
        });
        // 清理缓存
        binding.lineCache.setOnClickListener(v -> {
            try {
                // The size is read before clearing so the toast reports what was freed; for
                // example 12MB before clearing shows "12MB" in the toast, while the label is
                // re-read after clearing.
                String cacheStr = CacheUtils.getTotalCacheSize(mContext);
                CacheUtils.clearAllCache(mContext);
                binding.txtCache.setText(CacheUtils.getTotalCacheSize(mContext));
                ToastUtils.toastMiddle("已为您腾出" + cacheStr + "空间", 2000);
            } catch (Exception e) {
            }
        });
        // 商务合作
        binding.lineHezuo.setOnClickListener(v -> ToolUtils.goWeb(mContext, ToolUtils.SERVICE_URL, "商务合作"));
        // 退出登录
        binding.lineLoginOut.setOnClickListener(v -> {
            InfoDialog infoDialog = new InfoDialog(mContext);
            infoDialog.setTitle("退出提示")
                    .setContent("您确认退出当前账号？")
                    .setOnCallBack(new BaseDialog.OnCallback() {
                        // Clearing the token before posting the event means any subscriber that
                        // checks TokenUtils.hasToken when the event arrives already sees no token;
                        // the IM logout result is not awaited, so the screen closes whatever the
                        // callback reports.
                        @Override
                        public void onPositive(BaseDialog dialog) {
                            //清除token
                            TokenUtils.clearToken();
                            // IM退出登录
                            TUILogin.logout(new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(int code, String desc) {
                                }
                            });
                            infoDialog.dismiss();
                            // 通知已退出登录
                            RxBusUtils.get().post(new UserEvent().setStatus(2));
                            finish();
                        }

                        @Override
                        public void onNegtive(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        });
        // 通知
        binding.linePush.setOnClickListener(v -> NotificationsUtils.goSetting(mContext));
        // 个性化推荐
        binding.switchGexing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton btn, boolean checked) {
                // Every checked change sends the new value to the server, including changes made
                // by setChecked in bindGexing; if that response arrives after this listener is
                // attached and changes the state, the loaded value is posted back.
                setGexing(checked);
            }
        });
    }

    /**
     * Shows "已开启" when notifications are enabled and "已关闭" otherwise; it runs on every onStart.
     */
    private void checkNotification() {
        if (NotificationsUtils.isNotifyEnabled(mContext)) {
            binding.txtPush.setText("已开启");
        } else {
            binding.txtPush.setText("已关闭");
        }
    }

    // 获取个性化推荐状态
    private void bindGexing() {
        // The response's "data" entry is a string that ToolUtils.getRecord turns into a Record;
        // nothing changes unless status is 1.
        HttpUtils.obtain().post("user/info", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record data) {
                int status = data.getInt("status");
                if (status == 1) {
                    Record uInfo = ToolUtils.getRecord(data.getStr("data"));
                    // getInt returns 0 for a missing key, so a missing is_gexing leaves the switch
                    // off; only the value 1 turns it on.
                    if (uInfo.getInt("is_gexing").equals(1)) {
                        binding.switchGexing.setChecked(true);
                    } else {
                        binding.switchGexing.setChecked(false);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    // 个性化推荐设置
    private void setGexing(boolean status) {
        Record postData = new Record();
        // The server takes the flag as an int: a checked switch sends 1, unchecked sends 0.
        postData.set("is_gexing", status ? 1 : 0);
        HttpUtils.obtain().post("user/editgexing", postData, new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record data) {
                int status = data.getInt("status");
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toastMiddle(errorMsg, 2000);
            }
        });
    }
}
