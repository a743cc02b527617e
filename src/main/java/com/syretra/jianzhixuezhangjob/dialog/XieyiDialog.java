/*
 * Shows the privacy consent text, with two tappable links that open the user agreement and the
 * privacy policy pages, followed by numbered permission explanations. The two buttons only forward
 * to onCallback. Nothing in this class dismisses the dialog, so any closing is left to the
 * callback. The text is rebuilt by the static helpers each time initView runs.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogXieyiBinding;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.utils.ResUtils;

public class XieyiDialog extends BaseDialog<DialogXieyiBinding> implements View.OnClickListener {

    public XieyiDialog(Context context) {
        super(context);
        // initView reads mContext, passes it to getPrivacyContent, and the link helpers capture it
        // for opening web pages.
        this.mContext = context;
    }

    @Override
    protected void initView() {
        binding.txtContent.setText(getPrivacyContent(mContext));
        // The ClickableSpan links only receive taps when the TextView has LinkMovementMethod.
        // Without it they would be shown but would not respond.
        binding.txtContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initListeners() {
        binding.btnNegtive.setOnClickListener(this);
        binding.btnPositive.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Unlike SignupWeixinDialog, there is no fallback here. Without a callback, neither button
        // does anything and the dialog stays open.
        if (id == R.id.btn_negtive) {
            if (onCallback != null) {
                onCallback.onNegtive(this);
            }
        } else if (id == R.id.btn_positive) {
            if (onCallback != null) {
                onCallback.onPositive(this);
            }
        }
    }


    /**
     * 获取隐私内容
     */
    private static SpannableStringBuilder getPrivacyContent(Context mContext) {
        // The builder mixes plain strings with the two SpannableStrings. The agreement link comes
        // first, then the privacy link. The app name at the end is read from resources, so it
        // stays in step with the link labels.
        SpannableStringBuilder privacyContent = new SpannableStringBuilder();
        privacyContent.append("亲爱的用户，感谢您一直以来的支持！\n")
                .append("\n")
                .append("为更好地保护您的权益，同事遵守相关监管要求，请您仔细阅读和理解")
                .append(getProtocolLink(mContext, ToolUtils.AGREEMENT_URL)).append("、")
                .append(getPrivacyLink(mContext, ToolUtils.PRIVACY_URL)).append(",")
                .append("当您点击“同意”即表示您已理解并同意相关条款：\n")
                .append("1、为了基于您所在的位置向您推荐岗位，我们可能会申请您的位置权限；\n")
                .append("2、为给您提供查看已报名岗位工作日期服务，我们可能会申请您的日历权限；\n")
                .append("3、为满足您报名成功与上架联系的需求，我们可能会申请您的电话/通话管理权限；\n")
                .append("4、为给您提供意见反馈等功能，我们可能会申请您的手机存储权限、摄像头权限、相册权限；\n")
                .append("5、为了信息推送和账号安全，我们会申请系统设备权限手机设备信息、日志信息；\n")
                .append("6、您还可以访问、更正、删除您的个人信息，我们也将提供注销、投诉方式。\n")
                .append("我们会采取各种安全技术保护您的个人信息，未经您同意，我们不会从第三方获取、共享或对外提供您的信息。\n")
                .append("\n")
                .append(ResUtils.getString(R.string.app_name)).append("将一如既往的坚守使命，给用户提供优质的兼职服务！");
        return privacyContent;
    }


    /**
     * 获取隐私协议点击
     */
    private static SpannableString getPrivacyLink(Context context, String privacyUrl) {
        // The resource string is used as a format pattern with the app name as its argument. The
        // resulting label is both the link text and the extent of the span.
        String label = String.format(ResUtils.getString(R.string.label_privacy_name), ResUtils.getString(R.string.app_name));
        SpannableString privacyLink = new SpannableString(label);
        // The span runs from 0 to label.length(), so the whole label is tappable. Each tap opens
        // privacyUrl in the in-app web page titled 隐私政策.
        privacyLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 查看隐私政策
                ToolUtils.goWeb(context, privacyUrl, "隐私政策");
            }
        }, 0, label.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return privacyLink;
    }

    /**
     * 获取协议协议点击
     */
    private static SpannableString getProtocolLink(Context context, String agreementUrl) {
        // This follows the same pattern as getPrivacyLink, but it uses the agreement label
        // resource and opens agreementUrl under the title 用户协议.
        String label = String.format(ResUtils.getString(R.string.label_xieyi_name), ResUtils.getString(R.string.app_name));
        SpannableString protocolLink = new SpannableString(label);
        protocolLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 查看用户协议
                ToolUtils.goWeb(context, agreementUrl, "用户协议");
            }
        }, 0, label.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return protocolLink;
    }
}
