// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

/**
 * 标题栏：左边返回按钮，中间标题；沉浸式时顶部留出状态栏的高度
 */
public class TitleBar extends FrameLayout {
    private final TextView mLeftText;
    private final TextView mCenterText;
    private final int mBarHeight;

    public TitleBar(Context context) {
        super(context);
        mBarHeight = DensityUtils.dp2px(48);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        setBackgroundColor(a.getColor(0, 0xFF299EE3));
        a.recycle();

        mLeftText = new TextView(context);
        // The back button is a plain arrow character in this stub, whereas XUI's TitleBar shows a
        // back icon image.
        mLeftText.setText("\u2190");
        mLeftText.setTextColor(Color.WHITE);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mLeftText.setGravity(Gravity.CENTER);
        mLeftText.setPadding(DensityUtils.dp2px(16), 0, DensityUtils.dp2px(16), 0);
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mCenterText = new TextView(context);
        mCenterText.setTextColor(Color.WHITE);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCenterText.setSingleLine(true);
        mCenterText.setEllipsize(TextUtils.TruncateAt.END);
        mCenterText.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        lp.leftMargin = lp.rightMargin = DensityUtils.dp2px(64);
        addView(mCenterText, lp);
    }

    /**
     * 设置标题
     */
    public TitleBar setTitle(CharSequence title) {
        mCenterText.setText(title);
        return this;
    }

    /**
     * 显示或隐藏左边的返回按钮
     */
    public TitleBar setLeftVisible(boolean visible) {
        mLeftText.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 左边按钮的点击
     */
    public TitleBar setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
        return this;
    }

    /**
     * 沉浸式：标题栏延伸到状态栏下，顶部留出状态栏高度
     */
    public TitleBar setImmersive(boolean immersive) {
        setPadding(getPaddingLeft(), immersive ? StatusBarUtils.getStatusBarHeight(getContext()) : 0,
                getPaddingRight(), getPaddingBottom());
        requestLayout();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mBarHeight + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
