/*
 * Paints a centered grey hint over the seek bar's track while progress is 0. The text size uses
 * scaledDensity, so the 13sp hint follows the user's font-size setting.
 */
package com.syretra.jianzhixuezhangjob.widget.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 拼图验证的滑块：在滑道中间写上提示文字的 SeekBar。
 */
public class TextSeekbar extends SeekBar {
    private static final String HINT = "向右拖动滑块完成拼图";
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextSeekbar(Context context) {
        this(context, null);
    }

    public TextSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 未拖动时显示提示
        if (getProgress() == 0) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Centers the text vertically. Ascent is negative, so subtracting half of ascent plus
            // descent moves the baseline down until the middle of the glyphs sits at the view's
            // middle.
            float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(HINT, getWidth() / 2f, y, mTextPaint);
        }
    }
}
