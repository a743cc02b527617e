// Stand-in for AgentWeb (com.just.agentweb): a small working replacement written from this app's calls.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 一个系统 WebView 加顶部进度条，放进调用方给的父布局里。
 * 用法：AgentWeb.with(activity).setAgentWebParent(parent, lp).useDefaultIndicator(color, height)
 * .createAgentWeb().ready().go(url)
 */
public class AgentWeb {
    private final WebView mWebView;
    private final WebCreator mWebCreator;
    private final JsInterfaceHolder mJsInterfaceHolder;
    private final IAgentWebSettings mAgentWebSettings;

    private AgentWeb(WebView webView) {
        mWebView = webView;
        mWebCreator = () -> mWebView;
        mJsInterfaceHolder = new JsInterfaceHolder(webView);
        mAgentWebSettings = webView::getSettings;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return mAgentWebSettings;
    }

    /**
     * 网页后退
     *
     * @return true 已后退，false 已在第一页
     */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public static final class AgentBuilder {
        private final Activity mActivity;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(mActivity, parent, lp);
        }
    }

    public static final class IndicatorBuilder {
        private final Activity mActivity;
        private final ViewGroup mParent;
        private final ViewGroup.LayoutParams mLp;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            mActivity = activity;
            mParent = parent;
            mLp = lp;
        }

        /**
         * @param color  进度条颜色，0 为默认
         * @param height 进度条高度（dp），0 为默认 2dp
         */
        public CommonBuilder useDefaultIndicator(int color, int height) {
            return new CommonBuilder(this, color == 0 ? 0xFF1AAD19 : color, height <= 0 ? 2 : height);
        }

        public CommonBuilder useDefaultIndicator() {
            return useDefaultIndicator(0, 0);
        }
    }

    public static final class CommonBuilder {
        private final IndicatorBuilder mIndicatorBuilder;
        private final int mColor;
        private final int mHeightDp;

        CommonBuilder(IndicatorBuilder indicatorBuilder, int color, int heightDp) {
            mIndicatorBuilder = indicatorBuilder;
            mColor = color;
            mHeightDp = heightDp;
        }

        /**
         * 创建 WebView 和进度条并加到父布局
         */
        public PreAgentWeb createAgentWeb() {
            Activity activity = mIndicatorBuilder.mActivity;
            FrameLayout frame = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            bar.setProgressTintList(android.content.res.ColorStateList.valueOf(mColor));
            bar.setBackgroundColor(Color.TRANSPARENT);
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mHeightDp,
                    activity.getResources().getDisplayMetrics());
            frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
            if (mIndicatorBuilder.mLp != null) {
                mIndicatorBuilder.mParent.addView(frame, mIndicatorBuilder.mLp);
            } else {
                mIndicatorBuilder.mParent.addView(frame);
            }
            return new PreAgentWeb(webView, bar);
        }
    }

    public static final class PreAgentWeb {
        private final WebView mWebView;
        private final ProgressBar mBar;
        private boolean mReady;

        PreAgentWeb(WebView webView, ProgressBar bar) {
            mWebView = webView;
            mBar = bar;
        }

        /**
         * 默认设置：开启 JS，页面内链接在本 WebView 打开，进度条跟随加载进度
         */
        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb ready() {
            if (!mReady) {
                WebSettings settings = mWebView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                mWebView.setWebViewClient(new WebViewClient());
                mWebView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        mBar.setProgress(newProgress);
                        mBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    }
                });
                mReady = true;
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (url != null && !url.isEmpty()) {
                mWebView.loadUrl(url);
            }
            return new AgentWeb(mWebView);
        }
    }

    /** 拿到内部的 WebView */
    public interface WebCreator {
        WebView getWebView();
    }

    /** WebView 设置 */
    public interface IAgentWebSettings {
        WebSettings getWebSettings();
    }

    /** 注入给 JS 调用的 Java 对象 */
    public static final class JsInterfaceHolder {
        private final WebView mWebView;

        JsInterfaceHolder(WebView webView) {
            mWebView = webView;
        }

        @SuppressLint("JavascriptInterface")
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            mWebView.addJavascriptInterface(object, name);
            return this;
        }
    }
}
