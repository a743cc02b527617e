/*
 * Shows a web page inside AgentWeb. The caller passes the page title under "title" and the address
 * under KEY_URL in the intent extras. When there is no address, no WebView is created and both
 * header buttons just close the screen. When there is one, the back key and the header back button
 * first step back through the page history and close the screen once none is left. A JavaScript
 * bridge named "android" lets the page show toasts, close the screen, check storage permissions
 * and open other pages.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityWebBinding;
import com.syretra.jianzhixuezhangjob.utils.PermissionUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xutil.common.logger.Logger;

public class WebActivity extends BaseActivity<ActivityWebBinding> {

    @Override
    protected ActivityWebBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityWebBinding.inflate(inflater);
    }

    // 参数
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 接收参数
        this.bundle = this.getIntent().getExtras();
        // 标题处理
        initHeader();
        // 加载数据
        initData();
    }

    private void initHeader() {
        binding.iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 没有网址时不会创建 webView，直接关闭
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        // Close always finishes the screen, even when the page has history to go back to.
        binding.iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private AgentWeb agentWeb;
    private WebView webView;
    /**
     * Callers must put the page address in the extras under this exact key, or initData creates no
     * WebView.
     */
    public static final String KEY_URL = "com.sdjuliangnet.taomi.web.web_url";

    private void initData() {
        try {
            // If the intent carries no extras, bundle is null and the exception from this call is
            // caught below and logged, leaving an empty screen.
            String title = bundle.getString("title");
            if (null != title) {
                binding.headerTxt.setText(title);
            }
            String url = bundle.getString(KEY_URL);
            // webView stays null when there is no url; the header back handler checks for null for
            // this reason.
            if (null != url) {
                agentWeb = AgentWeb.with(this)//这里的Context对象需要Activity，传递fragment进来会出错
                        .setAgentWebParent(binding.webLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                        .useDefaultIndicator(0, 0)
                        .createAgentWeb()
                        .ready()
                        .go(url);
                //检查 点击后退按钮 是否能够返回上一层
                webView = agentWeb.getWebCreator().getWebView();
                // Back is handled here only while the page has history; otherwise false is
                // returned and the activity's own back handling runs.
                webView.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                            // Only the first ACTION_DOWN is acted on, so holding the key or
                            // releasing it does not step back more than once.
                            if (keyEvent.getRepeatCount() == 0 && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                                //表示按返回键 时的操作
                                if (!agentWeb.back()) {//true表示能够返回, false则已到顶部
                                    // 直接关闭
                                    finish();
                                }
                                return true;
                            }
                            return false;
                        }
                        return false;
                    }
                });
                // 注入JS接口
                agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(agentWeb, mContext));
                // 设置storage
                agentWeb.getAgentWebSettings().getWebSettings().setDomStorageEnabled(true);
            }
        } catch (Exception e) {
            Logger.eTag("web", e.getMessage());
        }
    }

    // 提供给js调用的类
    public class AndroidInterface {

        /**
         * Both fields are stored, but the bridge methods below use the outer activity's mContext.
         */
        private AgentWeb agent;
        private Context context;

        public AndroidInterface(AgentWeb agent, Context context) {
            this.agent = agent;
            this.context = context;
        }

        @JavascriptInterface
        public void toast(final String txt) {
            // JavaScript bridge calls arrive on a WebView thread rather than the UI thread, so the
            // toast is handed to mHandler.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.toastMiddle(txt, 2000);
                }
            });
        }

        /**
         * The outer class must be named: inside this class an unqualified finish() means this
         * method, which is what navigateTo calls to close the screen.
         */
        @JavascriptInterface
        public void finish() {
            // 直接关闭
            WebActivity.this.finish();
        }

        @JavascriptInterface
        public boolean checkPermission() {
            // Returns true only when both the write and the read storage checks pass; if the write
            // check fails, the read permission is not checked at all.
            if (!PermissionUtils.checkPermission((Activity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    "为了更好的为您提供服务，需获取您的存储和读写权限。", false)) {
                return false;
            }
            if (!PermissionUtils.checkPermission((Activity) mContext, Manifest.permission.READ_EXTERNAL_STORAGE,
                    "为了更好的为您提供服务，需获取您的存储和读写权限。", false)) {
                return false;
            }
            return true;
        }

        @JavascriptInterface
        public void navigateTo(int type, String linkurl) {
            // The int type is passed as text, so type 3 becomes "3"; this overload sends an empty
            // param, and both overloads close the web screen after opening the new page.
            ToolUtils.openPage(mContext, type + "", linkurl, "");
            //关闭当前页面
            finish();
        }

        @JavascriptInterface
        public void navigateTo(int type, String linkurl, String param) {
            ToolUtils.openPage(mContext, type + "", linkurl, param);
            //关闭当前页面
            finish();
        }
    }

}
