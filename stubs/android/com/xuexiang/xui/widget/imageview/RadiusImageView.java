// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：按圆角半径裁剪绘制（半径不超过短边的一半）
 */
public class RadiusImageView extends AppCompatImageView {
    private int mCornerRadius;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RadiusImageView(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet is passed up but no radius is read from it, so the radius stays 0 (no
     * clipping) until setCornerRadius is called; XUI's RadiusImageView reads riv_corner_radius
     * from XML.
     */
    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置圆角半径（px）
     */
    public void setCornerRadius(int cornerRadius) {
        if (mCornerRadius != cornerRadius) {
            mCornerRadius = cornerRadius;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float radius = Math.min(mCornerRadius, Math.min(w, h) / 2f);
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        mRect.set(0, 0, w, h);
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
