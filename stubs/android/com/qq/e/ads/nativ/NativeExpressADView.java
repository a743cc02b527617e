// Stand-in for the GDT / Tencent ads SDK (com.qq.e): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * 一条信息流广告的 View。render() 画出灰底「广告」占位，再在主线程回调 onRenderSuccess 和 onADExposure。
 */
public class NativeExpressADView extends FrameLayout {
    private final ADSize mAdSize;
    private final NativeExpressAD.NativeExpressADListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mDestroyed;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        mAdSize = adSize;
        mListener = listener;
    }

    /** 占位广告从不下载，用不到确认 */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    /**
     * Draws a gray placeholder instead of ad content and always reports render success, then
     * exposure, right away, whereas the real SDK reports exposure once the ad is actually shown.
     */
    public void render() {
        if (mDestroyed) {
            return;
        }
        removeAllViews();
        TextView tv = new TextView(getContext());
        tv.setText("广告");
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        tv.setBackgroundColor(Color.LTGRAY);
        int pad = dp(16);
        tv.setPadding(pad, pad, pad, pad);
        int w = mAdSize != null && mAdSize.getWidth() > 0 ? dp(mAdSize.getWidth()) : ViewGroup.LayoutParams.MATCH_PARENT;
        int h = mAdSize != null && mAdSize.getHeight() > 0 ? dp(mAdSize.getHeight()) : ViewGroup.LayoutParams.WRAP_CONTENT;
        addView(tv, new LayoutParams(w, h));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                mListener.onRenderSuccess(NativeExpressADView.this);
                mListener.onADExposure(NativeExpressADView.this);
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
        removeAllViews();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
