// Stand-in for the Pangle / ByteDance ads SDK (com.bytedance.sdk.openadsdk): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 模板信息流广告：render() 画出灰底「广告」占位，在主线程回调 onRenderSuccess 和 onAdShow。
 */
public class TTNativeExpressAd {
    /** 交互类型：浏览器打开 */
    public static final int INTERACTION_TYPE_BROWSER = 2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final AdSlot mAdSlot;
    private final FrameLayout mView;
    private ExpressAdInteractionListener mListener;
    private boolean mDestroyed;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        mAdSlot = adSlot;
        mView = new FrameLayout(context);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void render() {
        if (mDestroyed) {
            return;
        }
        mView.removeAllViews();
        TextView tv = new TextView(mView.getContext());
        tv.setText("广告");
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        tv.setBackgroundColor(Color.LTGRAY);
        int pad = dp(16);
        tv.setPadding(pad, pad, pad, pad);
        final float w = mAdSlot.getExpressViewAcceptedWidth();
        final float h = mAdSlot.getExpressViewAcceptedHeight();
        mView.addView(tv, new FrameLayout.LayoutParams(
                w > 0 ? dp(w) : ViewGroup.LayoutParams.MATCH_PARENT,
                h > 0 ? dp(h) : ViewGroup.LayoutParams.WRAP_CONTENT));
        mHandler.post(() -> {
            if (mDestroyed || mListener == null) {
                return;
            }
            mListener.onRenderSuccess(mView, w, h);
            mListener.onAdShow(mView, INTERACTION_TYPE_BROWSER);
        });
    }

    public void destroy() {
        mDestroyed = true;
        mView.removeAllViews();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mView.getResources().getDisplayMetrics());
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
