// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui.widget.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 启动页基类：内容是一个竖直的 LinearLayout（mWelcomeLayout），显示启动图，
 * 停留 getSplashDurationMillis() 毫秒后在主线程调用 onSplashFinished()。
 */
public abstract class BaseSplashActivity extends AppCompatActivity {
    /**
     * 默认停留时间（毫秒）
     */
    private static final long DEFAULT_SPLASH_DURATION = 2000;
    protected LinearLayout mWelcomeLayout;
    private final Handler mSplashHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFinishRunnable = this::onSplashFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWelcomeLayout = new LinearLayout(this);
        mWelcomeLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(mWelcomeLayout);
        onCreateActivity();
    }

    /**
     * 页面创建后调用，子类在这里初始化启动页
     */
    protected abstract void onCreateActivity();

    /**
     * 启动页结束后调用
     */
    protected abstract void onSplashFinished();

    /**
     * @return 启动页停留时间（毫秒）
     */
    protected long getSplashDurationMillis() {
        return DEFAULT_SPLASH_DURATION;
    }

    /**
     * 显示启动图（铺满整个启动页）
     */
    protected void initSplashView(int splashImgResId) {
        if (splashImgResId != 0) {
            mWelcomeLayout.setBackgroundResource(splashImgResId);
        }
    }

    /**
     * 开始计时，到时调用 onSplashFinished()
     *
     * @param enableAlphaAnim 是否淡入
     */
    protected void startSplash(boolean enableAlphaAnim) {
        long duration = getSplashDurationMillis();
        if (enableAlphaAnim) {
            AlphaAnimation anim = new AlphaAnimation(0.2f, 1.0f);
            anim.setDuration(duration);
            mWelcomeLayout.startAnimation(anim);
        }
        mSplashHandler.removeCallbacks(mFinishRunnable);
        mSplashHandler.postDelayed(mFinishRunnable, duration);
    }

    @Override
    protected void onDestroy() {
        mSplashHandler.removeCallbacks(mFinishRunnable);
        super.onDestroy();
    }
}
