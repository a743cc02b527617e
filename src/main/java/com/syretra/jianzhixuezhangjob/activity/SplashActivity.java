/*
 * Shows the welcome image, asks for consent to the user agreement and privacy policy unless it is
 * already stored, then routes on to MainActivity. Once consent exists, loginOrGoMainPage sets up
 * libraries and starts background IP-to-city lookup and pre-login, each only while its cached key
 * is absent. Half a second later it branches on whether a token is stored. Without a token
 * MainActivity opens after a 2-second countdown. With one, an ad container is built and a splash
 * ad is loaded, racing the ad callbacks against a 3-second fallback timer. splashState lets only
 * the first of them open MainActivity, and onDestroy drops pending handler work and the timer.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syretra.jianzhixuezhangjob.MyApp;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.core.status.AppStatus;
import com.syretra.jianzhixuezhangjob.core.status.AppStatusManager;
import com.syretra.jianzhixuezhangjob.dialog.InfoDialog;
import com.syretra.jianzhixuezhangjob.dialog.XieyiDialog;
import com.syretra.jianzhixuezhangjob.extend.AuthLogin.AuthLoginUtils;
import com.syretra.jianzhixuezhangjob.extend.ads.AdUtils;
import com.syretra.jianzhixuezhangjob.extend.tim.TimUtils;
import com.syretra.jianzhixuezhangjob.utils.FuncUtils;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.SettingUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.activity.BaseSplashActivity;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 欢迎页面
 */
public class SplashActivity extends BaseSplashActivity {
    /**
     * Bound to the main looper so the delayed branch in loginOrGoMainPage runs on the UI thread;
     * onDestroy clears every message on it, so that branch cannot run once the page is gone.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Empty, so the check loop in requestPermission adds nothing, mPermissionList stays at size 0
     * and the method goes straight to loginOrGoMainPage.
     */
    String[] permissions = {};
    List<String> mPermissionList = new ArrayList<>();  //权限集合，用于循环看看有什么权限要去申请
    /**
     * Passed to requestPermissions and compared in onRequestPermissionsResult; results carrying
     * any other code are ignored.
     */
    private int PERMISSION_REQUEST = 0;  //权限请求码
    /**
     * Fallback limit in milliseconds for the ad path; with 1000 ms ticks, onTick logs about once a
     * second before onFinish runs at 3000 ms.
     */
    private int finishTime = 3000;
    private FrameLayout mSplashContainer;
    /**
     * One field serves whichever branch runs, so onShow and onDestroy cancel whatever countdown
     * was started; it stays null until the delayed runnable has run.
     */
    private CountDownTimer timer;
    /**
     * Logo strip under the ad, created only by initView on the token path; onLoad relies on
     * initView having run before the ad load starts.
     */
    private LinearLayout bottomLine;
    private Context mContext;
    /**
     * Set by whichever of the ad's end, its failure or the fallback timer opens MainActivity first,
     * so the others do not open it a second time.
     */
    private boolean splashState = false;
    /**
     * True only when consent is given through the dialog in this launch, which makes
     * loginOrGoMainPage send the "active" device upload exactly for that case.
     */
    private boolean isFirst = false;

    @Override
    protected void onCreateActivity() {
        StatusBarUtils.initStatusBarStyle(this, false, Color.WHITE);
        initSplashView(R.drawable.welcome);
        startSplash(true);
        // Every later dialog, thread and ad callback uses mContext, so none of them may run before
        // this assignment.
        mContext = this;
        // nextInt(100) yields 0 to 99, so the stored value is 1 to 100, and it is rewritten on
        // every launch.
        MMKVUtils.put("job_random", new Random().nextInt(100) + 1);

    }

    @Override
    protected void onSplashFinished() {
        // Stored consent skips both dialogs; otherwise nothing moves on until the user accepts in
        // the XieyiDialog.
        if (SettingUtils.isAgreePrivacy()) {
            loginOrGoMainPage();
        } else {
            XieyiDialog xieyiDialog = new XieyiDialog(mContext);
            xieyiDialog.setOnCallBack(new BaseDialog.OnCallback() {
                @Override
                public void onPositive(BaseDialog dialog) {
                    // Set before loginOrGoMainPage is called so that call already sees it and
                    // sends the "active" upload.
                    isFirst = true;
                    dialog.dismiss();
                    SettingUtils.setIsAgreePrivacy(true);
                    loginOrGoMainPage();
                }

                @Override
                public void onNegtive(BaseDialog dialog) {
                    // Declining opens an InfoDialog stating that both documents must be accepted;
                    // "去同意" shows the same xieyiDialog instance again, and "退出应用" exits the app.
                    new InfoDialog(mContext)
                            .setContent("您需要同意《" + ResUtils.getString(R.string.app_name) + "用户协议》、《" + ResUtils.getString(R.string.app_name) + "隐私政策》\n才能继续使用我们的服务。")
                            .setNegtive("退出应用")
                            .setPositive("去同意")
                            .setOnCallBack(new BaseDialog.OnCallback() {
                                @Override
                                public void onPositive(BaseDialog basedialog) {
                                    xieyiDialog.show();
                                    basedialog.dismiss();
                                }

                                @Override
                                public void onNegtive(BaseDialog basedialog) {
                                    basedialog.dismiss();
                                    XUtil.exitApp();
                                }
                            })
                            .show();
                    // The declined XieyiDialog is only dismissed, not dropped, which is why the
                    // InfoDialog can show it again.
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * 登录或去主页面
     */
    private void loginOrGoMainPage() {
        // Runs on every entry, before any background work or upload below.
        MyApp.instance().initLibs();
        if (isFirst) {
            FuncUtils.uploadDeviceInfo(mContext, "active");
        }
        // Only while IP_CITY is missing; a non-1 status or an error stores nothing, so the lookup
        // is retried on the next launch.
        if (!MMKVUtils.containsKey("IP_CITY")) {
            // 获取定位
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The listener handles only success, so when no IP is obtained no city request
                    // is made.
                    ToolUtils.getOutNetIP(0, new ToolUtils.OnIPCallbackListener() {
                        @Override
                        public void success(String ip) {
                            HttpUtils.obtain().post("area/iptocity", new Record().set("ip", ip), new HttpUtils.OnCallBack() {
                                @Override
                                public void onSuccess(Record result) {
                                    if (result.getInt("status").equals(1)) {
                                        // The data field arrives as a string and is parsed into a
                                        // Record before city, resume_province and resume_city are
                                        // saved.
                                        Record data = ToolUtils.getRecord(result.getStr("data"));
                                        MMKVUtils.put("IP_CITY", data.getStr("city"));
                                        MMKVUtils.put("resume_province", data.getStr("resume_province"));
                                        MMKVUtils.put("resume_city", data.getStr("resume_city"));
                                    }
                                }

                                @Override
                                public void onError(String errorMsg) {
                                }
                            });
                        }
                    });
                }
            }).start();
        }
        // Pre-login is started on its own thread on each launch while the AuthPreLogin key is
        // absent.
        if (!MMKVUtils.containsKey("AuthPreLogin")) {
            // 预登录
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AuthLoginUtils.preLogin(mContext, null);
                }
            }).start();
        }
        // Both branches start 500 ms after this call, giving the background threads a head start.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The no-token branch does not check splashState or whether the page is destroyed;
                // onDestroy cancelling the timer is what stops it.
                if (!TokenUtils.hasToken()) {
                    AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
                    timer = new CountDownTimer(2000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            Logger.e("splash timer " + millisUntilFinished);
                        }

                        @Override
                        public void onFinish() {
                            ActivityUtils.startActivity(MainActivity.class);
                        }
                    };
                    timer.start();
                } else {
                    // On the token path, init and TimUtils.login run before the fallback timer and
                    // ad load start.
                    MyApp.instance().init();
                    TimUtils.login();
                    // 启动定时器加载远程资源
                    timer = new CountDownTimer(finishTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            Logger.e("splash timer " + millisUntilFinished);
                        }

                        @Override
                        public void onFinish() {
                            // 如果计时器结束的时候启动页面广告还没有正常结束，则按钮终止页面广告。
                            if (!splashState && !isDestroy((Activity) mContext)) {
                                // Set before opening MainActivity so a late onSuccess or onFail
                                // returns early.
                                splashState = true;
                                AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
                                ActivityUtils.startActivity(MainActivity.class);
                            }
                        }
                    };
                    timer.start();
                    // Must come before loadSplash, which receives mSplashContainer and would get
                    // null otherwise; it also creates bottomLine, used by onLoad.
                    initView();
                    // Whichever of onSuccess, onFail or the timer fires first opens MainActivity
                    // and sets splashState, which mutes the others; a shown ad stops the timer.
                    AdUtils.loadSplash(mContext, mSplashContainer, new AdUtils.OnSplashCallBack() {
                        @Override
                        public void onLoad() {
                            // Both views start hidden by initView and are shown only once an ad
                            // has loaded.
                            mSplashContainer.setVisibility(View.VISIBLE);
                            bottomLine.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onShow() {
                            // After this cancel, onSuccess and onFail are the only ways left on to
                            // MainActivity.
                            timer.cancel();
                        }

                        @Override
                        public void onSuccess() {  // 启动广告结束，进入主页面。
                            if (splashState) {
                                return;
                            }
                            AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
                            splashState = true;
                            ActivityUtils.startActivity(MainActivity.class);
                        }

                        @Override  // 启动广告为失败时，进入首页。
                        public void onFail() {
                            if (splashState) {
                                return;
                            }
                            AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
                            splashState = true;
                            ActivityUtils.startActivity(MainActivity.class);
                        }
                    }, 0);
                    // 发送统计登录app统计记录
                    FuncUtils.uploadDeviceInfo(mContext, "login");
                }
            }
        }, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because && short-circuits, super.onKeyDown is reached only when onDisableBackKeyDown
        // returns true, and the result is the AND of the two.
        return KeyboardUtils.onDisableBackKeyDown(keyCode) && super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // 页面关闭后不再延时进入主页面
        mHandler.removeCallbacksAndMessages(null);
        // The timer is still null if the page closes before the 500 ms delayed runnable has run.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected long getSplashDurationMillis() {
        // The duration handed to the base splash class.
        return 500L;
    }

    /***
     *  初始化视图
     */
    private void initView() {
        // The cast to LinearLayout.LayoutParams holds because addView gives the child params of
        // its LinearLayout parent; weight 1 lets the container take the space the 150 dp strip
        // leaves.
        mSplashContainer = new FrameLayout(mContext);
        mWelcomeLayout.addView(mSplashContainer);
        LinearLayout.LayoutParams linPram = (LinearLayout.LayoutParams) mSplashContainer.getLayoutParams();
        linPram.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linPram.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        linPram.weight = 1;
        mSplashContainer.setBackgroundColor(ResUtils.getColor(R.color.white));
        mSplashContainer.setLayoutParams(linPram);


        bottomLine = new LinearLayout(mContext);
        mWelcomeLayout.addView(bottomLine);
        LinearLayout.LayoutParams linePram = (LinearLayout.LayoutParams) bottomLine.getLayoutParams();
        linePram.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linePram.height = DensityUtils.dp2px(150);
        bottomLine.setLayoutParams(linePram);
        bottomLine.setGravity(Gravity.CENTER);
        bottomLine.setBackgroundColor(ResUtils.getColor(R.color.white));


        // The logo is 50 dp tall with wrap-content width, and adjustViewBounds keeps its aspect
        // ratio.
        ImageView mLogo = new ImageView(mContext);
        mLogo.setImageResource(R.drawable.ic_splash_company_logo);
        bottomLine.addView(mLogo);
        LinearLayout.LayoutParams linLogoPram = (LinearLayout.LayoutParams) mLogo.getLayoutParams();
        linLogoPram.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        linLogoPram.height = DensityUtils.dp2px(50);
        mLogo.setAdjustViewBounds(true);   //设置图片等比例显示
        mLogo.setLayoutParams(linLogoPram);
        // Hidden until onLoad, so a failed or slow ad leaves only the welcome image on screen.
        mSplashContainer.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
    }

    /**
     * 获取权限
     */
    private void requestPermission() {
        //一、申请权限
        //1.清空已通过的权限
        mPermissionList.clear();
        //2.逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            // Only permissions not yet granted are collected; mPermissionList is cleared first so
            // repeated calls do not pile up entries.
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }
        //3.申请权限
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            // Whatever the user chooses, the result returns through onRequestPermissionsResult
            // with request code 0.
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
        } else {
            //说明权限都已经通过，可以做你想做的事情去
            loginOrGoMainPage();
        }
    }

    //请求权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PERMISSION_REQUEST == requestCode) {
            boolean hasPermissionDismiss = false;//有权限没有通过
            for (int i = 0; i < grantResults.length; i++) {
                // Both branches below go on to the same page either way.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                }
            }
            if (hasPermissionDismiss) {//如果有没有被允许的权限
                loginOrGoMainPage();
            } else {
                //说明权限都已经通过，可以做你想做的事情去
                loginOrGoMainPage();
            }
        }
    }

    /**
     * 判断Activity是否摧毁
     *
     * @param mActivity
     * @return true销毁   false正常
     */
    public static boolean isDestroy(Activity mActivity) {
        // Returns true when the activity is null, finishing, or destroyed; isDestroyed is only
        // called on API 17 and above, where it exists.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
}
