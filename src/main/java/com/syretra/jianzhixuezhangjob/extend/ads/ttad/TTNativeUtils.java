/*
 * Loads and shows one Pangle express feed ad inside a caller's FrameLayout. `init` must run first
 * because it creates the TTAdNative that `loadAd` uses. `loadAd` clears the container, asks for a
 * single ad, destroys any ad from the previous load, renders the new one, and only on render
 * success puts its view into the container and reports success. Any failure along the way reports
 * `onFail`.
 */
package com.syretra.jianzhixuezhangjob.extend.ads.ttad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class TTNativeUtils {
    private static final String TAG = "TTAd";
    /**
     * Created by `init`. `loadAd` needs it, so calling `loadAd` first would use a null field.
     */
    private TTAdNative mTTAdNative;
    /**
     * Holds the ad currently shown, so the next successful load can destroy it before replacing
     * it.
     */
    private TTNativeExpressAd mTTAd;
    private Context mContext;
    /**
     * Kept as a field because the render callback reads it later. If `loadAd` is called again with
     * another container before an earlier ad renders, that earlier ad lands in the newest
     * container.
     */
    private FrameLayout mNativeContainer;
    private String mCodeId;

    public TTNativeUtils init(Context context) {
        this.mContext = context;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        return this;
    }

    //回调
    public interface OnCallBack {
        void onSuccess();

        void onFail();
    }

    /**
     * 加载信息流广告
     *
     * @param codeId             广告位识别码
     * @param nativeContainer    父布局
     * @param expressViewWidth   广告宽度（dp），0 表示铺满
     * @param expressViewHeight  广告高度（dp），0 表示自适应
     * @param onCallBack         回调
     */
    public TTNativeUtils loadAd(String codeId, FrameLayout nativeContainer, int expressViewWidth, int expressViewHeight, final OnCallBack onCallBack) {
        mCodeId = codeId;
        mNativeContainer = nativeContainer;
        // The container is emptied at once, so the old ad disappears while the new one loads, even
        // if the new load fails.
        nativeContainer.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "NativeAdError " + code + " " + message);
                onCallBack.onFail();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A load with no ads counts as a failure. The previous ad is neither destroyed nor
                // replaced.
                if (ads == null || ads.isEmpty()) {
                    onCallBack.onFail();
                    return;
                }
                // 销毁上一次加载的广告
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                // AdCount is 1, so only the first ad is used.
                mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e(TAG, "NativeAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e(TAG, "NativeAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e(TAG, "NativeRenderFail " + code + " " + msg);
                        onCallBack.onFail();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // 渲染成功后放进父布局
                        if (mNativeContainer.getVisibility() != View.VISIBLE) {
                            mNativeContainer.setVisibility(View.VISIBLE);
                        }
                        // Cleared again, because other views may have been added since `loadAd`
                        // cleared it.
                        mNativeContainer.removeAllViews();
                        mNativeContainer.addView(view);
                        if (onCallBack != null) {
                            onCallBack.onSuccess();
                        }
                    }
                });
                // Nothing appears until `render()` reports success through the listener set just
                // above.
                mTTAd.render();
            }
        });
        return this;
    }

}
