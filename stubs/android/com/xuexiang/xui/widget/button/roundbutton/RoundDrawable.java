// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui.widget.button.roundbutton;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/**
 * 圆角背景：填充色、描边，可按高度自动取半圆角
 */
public class RoundDrawable extends GradientDrawable {
    private boolean mRadiusAdjustBounds = true;

    /**
     * 设置填充色
     */
    public void setBgData(ColorStateList colors) {
        setColor(colors);
    }

    /**
     * 设置描边
     */
    public void setStrokeData(int width, ColorStateList colors) {
        setStroke(width, colors);
    }

    /**
     * 是否按控件高度的一半取圆角（胶囊形）
     */
    public void setIsRadiusAdjustBounds(boolean isRadiusAdjustBounds) {
        mRadiusAdjustBounds = isRadiusAdjustBounds;
        if (isRadiusAdjustBounds) {
            onBoundsChange(getBounds());
        }
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        if (mRadiusAdjustBounds) {
            super.setCornerRadius(Math.min(r.width(), r.height()) / 2f);
        }
    }
}
