// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import com.xuexiang.xui.utils.AttrUtils;

/**
 * LinearLayout，可按 xui_radius 属性（若应用声明了该属性）裁成圆角
 */
public class XUILinearLayout extends LinearLayout {
    private int mRadius;

    public XUILinearLayout(Context context) {
        this(context, null);
    }

    public XUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRadius(AttrUtils.getDimensionPixelSize(context, attrs, "xui_radius", 0));
    }

    /**
     * 设置圆角半径（px），0 为不裁剪
     */
    public void setRadius(int radius) {
        mRadius = radius;
        if (radius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
                }
            });
            setClipToOutline(true);
        } else {
            setClipToOutline(false);
        }
    }
}
