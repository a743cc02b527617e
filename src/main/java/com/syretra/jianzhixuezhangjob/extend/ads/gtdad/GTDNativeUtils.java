/*
 * Loads one native express ad from the SDK and places it in a caller-supplied FrameLayout. loadAd
 * stores the container, clears it, builds a NativeExpressAD with the requested size and asks for a
 * single ad. The listener then swaps the loaded view into the container and renders it. The caller
 * hears onSuccess only after rendering succeeds, and onFail on no-fill or render failure. Closing
 * the ad empties and hides the container, and the instance keeps its last view so that a later
 * load on it destroys the old one first.
 */
package com.syretra.jianzhixuezhangjob.extend.ads.gtdad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.syretra.jianzhixuezhangjob.extend.ads.gtdad.util.DownloadConfirmHelper;

import java.util.List;

public class GTDNativeUtils {
    private static final String TAG = "GTDAd";
    private NativeExpressAD nativeExpressAD;
    /**
     * The last ad view added to the container; it is destroyed when a newer one loads on this
     * instance.
     */
    private NativeExpressADView nativeExpressADView;
    private Context mContext;
    private FrameLayout mNativeContainer;
    private String mCodeId;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Must run before loadAd, which passes mContext to the SDK constructor.
     */
    public GTDNativeUtils init(Context context) {
        this.mContext = context;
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
     * @param expressViewWidth   广告宽度，0 表示铺满
     * @param expressViewHeight  广告高度，0 表示自适应
     * @param onCallBack         回调
     */
    public GTDNativeUtils loadAd(String codeId, FrameLayout nativeContainer, int expressViewWidth, int expressViewHeight, final OnCallBack onCallBack) {
        mCodeId = codeId;
        mNativeContainer = nativeContainer;
        // Cleared up front so a stale ad is not visible while the new one loads.
        nativeContainer.removeAllViews();
        // 0 maps to the layout constants MATCH_PARENT (-1) and WRAP_CONTENT (-2); any other value,
        // negative ones included, goes to ADSize unchanged. Example: (0, 0) becomes ADSize(-1,
        // -2).
        if (expressViewWidth == 0) expressViewWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        if (expressViewHeight == 0) expressViewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        ADSize adSize = new ADSize(expressViewWidth, expressViewHeight);
        nativeExpressAD = new NativeExpressAD(mContext, adSize, mCodeId,
                new NativeExpressAD.NativeExpressADListener() {
                    // No-fill reports onFail, so AdUtils.loadNative can retry.
                    @Override
                    public void onNoAD(AdError adError) {
                        onCallBack.onFail();
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        // Frees the view from an earlier load on this instance before replacing
                        // it.
                        if (nativeExpressADView != null) {
                            nativeExpressADView.destroy();
                        }
                        // An earlier onADClosed may have set the container to GONE, so it is made
                        // visible again for the new ad.
                        if (mNativeContainer.getVisibility() != View.VISIBLE) {
                            mNativeContainer.setVisibility(View.VISIBLE);
                        }
                        if (mNativeContainer.getChildCount() > 0) {
                            mNativeContainer.removeAllViews();
                        }
                        // Only the first view is used, matching the single ad requested by
                        // loadAD(1).
                        nativeExpressADView = list.get(0);
                        if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                            nativeExpressADView.setDownloadConfirmListener(
                                    DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                        }
                        mNativeContainer.addView(nativeExpressADView);
                        // The result of render arrives in onRenderSuccess or onRenderFail, which
                        // report to the caller.
                        nativeExpressADView.render();

                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        // The failed view stays in the container; the next loadAd, such as the
                        // caller's retry, clears it.
                        onCallBack.onFail();
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                        if (onCallBack != null) {
                            onCallBack.onSuccess();
                        }
                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        // Close removes the ad and hides the container; onADLoaded makes it
                        // visible again on the next load.
                        if (mNativeContainer != null && mNativeContainer.getChildCount() > 0) {
                            mNativeContainer.removeAllViews();
                            mNativeContainer.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                    }
                }
        );
        nativeExpressAD.loadAD(1);
        return this;
    }

}
