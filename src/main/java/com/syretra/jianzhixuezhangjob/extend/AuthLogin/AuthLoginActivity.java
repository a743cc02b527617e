/*
 * Builds the one-tap login page in code on top of the oauth_root_view2 layout, and wires its
 * buttons to the carrier token request, the LoginActivity fallback and the feedback web page. The
 * static weak reference `current` always points at the newest instance, which lets `closePage()`
 * finish that page from outside without keeping a destroyed activity alive. `onCreate` sets
 * `current`, and `onDestroy` or `closePage` clears it.
 */
package com.syretra.jianzhixuezhangjob.extend.AuthLogin;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.auth.CarrierAuthHelper;
import com.syretra.jianzhixuezhangjob.MyApp;
import com.syretra.jianzhixuezhangjob.activity.LoginActivity;
import com.syretra.jianzhixuezhangjob.databinding.OauthRootView2Binding;
import com.syretra.jianzhixuezhangjob.databinding.OauthTitleLayoutBinding;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;

import java.lang.ref.WeakReference;

/**
 * 一键登录页：授权页 oauth_root_view2（导航栏里放标题栏 oauth_title_layout），中间是掩码号码和“一键登录”按钮。
 * 一键登录拿不到号码时提示并转到 LoginActivity；“其他方式登录”直接转到 LoginActivity。
 * 登录成功后 LoginActivity 调 AuthLoginUtils.close() 关闭本页。
 */
public class AuthLoginActivity extends AppCompatActivity {
    /**
     * Weak, so this static field never keeps a destroyed page in memory. Each new page overwrites
     * it, so it only ever tracks the most recently created instance.
     */
    private static WeakReference<AuthLoginActivity> current;

    OauthTitleLayoutBinding titleBinding;
    OauthRootView2Binding rootBinding;
    TextView txtNumber;
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so a second page opened on top replaces the first one as the target of
        // `closePage()`.
        current = new WeakReference<>(this);

        // 整页是 oauth_root_view2；标题栏 oauth_title_layout 放进它的导航栏，返回键用标题栏的
        rootBinding = OauthRootView2Binding.inflate(getLayoutInflater());
        // attachToRoot is false and the view is added by hand at index 0, so the title bar comes
        // before the other children of the navigation container.
        titleBinding = OauthTitleLayoutBinding.inflate(getLayoutInflater(), rootBinding.cmccOuathNaviContainer, false);
        rootBinding.cmccOuathNaviContainer.addView(titleBinding.getRoot(), 0);
        // The layout's own return button is hidden because the title bar's button takes its place.
        // It still gets a finish listener in `initListeners`.
        rootBinding.cmccOuathNaviReturn.setVisibility(View.GONE);

        // 号码和一键登录按钮，放在运营商说明和“其他方式登录”之间
        LinearLayout numberView = new LinearLayout(this);
        numberView.setOrientation(LinearLayout.VERTICAL);
        numberView.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(24);
        numberView.setPadding(pad, 0, pad, 0);
        txtNumber = new TextView(this);
        txtNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        txtNumber.setTypeface(Typeface.DEFAULT_BOLD);
        txtNumber.setTextColor(Color.parseColor("#333333"));
        txtNumber.setGravity(Gravity.CENTER_HORIZONTAL);
        // The masked number is read once, when the page is created. A later pre-fetch does not
        // refresh this text.
        txtNumber.setText(AuthLoginUtils.getMaskedNumber());
        numberView.addView(txtNumber);
        btnLogin = new Button(this);
        btnLogin.setText("本机号码一键登录");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(16);
        numberView.addView(btnLogin, lp);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The new block is anchored under the carrier state text by that view's id. The rule only
        // takes effect because the params are RelativeLayout ones added to the root.
        rp.addRule(RelativeLayout.BELOW, rootBinding.cmccOuathStateText.getId());
        rp.topMargin = dp(24);
        rootBinding.getRoot().addView(numberView, rp);

        // `setContentView` runs after all views are added, and `initListeners` runs after both
        // bindings exist.
        setContentView(rootBinding.getRoot());
        initListeners();
    }

    private void initListeners() {
        titleBinding.returnId.setOnClickListener(v -> finish());
        rootBinding.cmccOuathNaviReturn.setOnClickListener(v -> finish());
        // 一键登录：没有运营商网络，取号失败后转到其他登录方式
        btnLogin.setOnClickListener(v -> CarrierAuthHelper.getLoginToken(this, (code, message, value) -> {
            if (code != CarrierAuthHelper.CODE_SUCCESS) {
                ToastUtils.toastMiddle(message, 2000);
                goLogin();
            }
        }));
        // 其他方式登录
        rootBinding.cmccOuathOtherWay.setOnClickListener(v -> goLogin());
        // 意见反馈
        rootBinding.cmccOuathFeedback.setOnClickListener(v ->
                ToolUtils.goWeb(this, ToolUtils.FEEDBACK_URL + "?app_id=" + MyApp.getAppId(), "意见反馈"));
    }

    private void goLogin() {
        // The token callback can arrive after the page has started finishing. This guard stops
        // LoginActivity from being opened from a closing page.
        if (!isFinishing()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still refers to this instance, so destroying an older
        // page leaves a newer page's reference in place.
        if (current != null && current.get() == this) {
            current = null;
        }
        super.onDestroy();
    }

    /** 关闭当前打开的一键登录页 */
    static void closePage() {
        // `get()` can return null once the page has been collected. A page already finishing is
        // not finished a second time.
        AuthLoginActivity page = current == null ? null : current.get();
        if (page != null && !page.isFinishing()) {
            page.finish();
        }
        // The field is cleared in every case, so a second `close()` call does nothing.
        current = null;
    }

    private int dp(int v) {
        // Converts dp to pixels, rounding to the nearest integer. For example, dp(24) at density
        // 2.75 gives 66, and dp(16) at density 1.5 gives 24.
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
