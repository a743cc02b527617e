/*
 * Builds a centered horizontal footer in code: a small spinner 16dp square with a 6dp gap on its
 * right, then a grey 13sp label that starts as 数据加载中. Both setters return the footer itself, so
 * spinner visibility, text and view visibility can be changed in one chained call.
 */
package com.syretra.jianzhixuezhangjob.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表底部的加载提示：一个小圆形进度条加一行文字。
 * setProgressShow 与 setText 都返回自身，便于链式调用
 * （如 loadView.setProgressShow(true).setText("数据加载中").setVisibility(View.VISIBLE)）。
 */
public class MinFooter extends LinearLayout {
    private ProgressBar mProgress;
    private TextView mText;

    public MinFooter(Context context) {
        this(context, null);
    }

    public MinFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors end here, so a footer inflated from XML and one built in code get the same
     * children. The spinner is added before the label so it sits on the label's left.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);

        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        LayoutParams pl = new LayoutParams(dp(16), dp(16));
        pl.rightMargin = dp(6);
        addView(mProgress, pl);

        mText = new TextView(context);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mText.setTextColor(Color.parseColor("#999999"));
        mText.setText("数据加载中");
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 显示或隐藏进度条
     */
    public MinFooter setProgressShow(boolean show) {
        // GONE rather than INVISIBLE, so a hidden spinner gives up its 16dp width and margin and
        // the label re-centers.
        mProgress.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    /**
     * 设置提示文字
     */
    public MinFooter setText(String text) {
        mText.setText(text);
        return this;
    }

    /**
     * Converts dp to pixels and rounds half up. At density 2.75, dp(12) is 33.0 + 0.5, which
     * truncates to 33, and dp(6) is 16.5 + 0.5 = 17.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
