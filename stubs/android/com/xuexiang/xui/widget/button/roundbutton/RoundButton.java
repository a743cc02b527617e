// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui.widget.button.roundbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.xuexiang.xui.utils.AttrUtils;

/**
 * 圆角按钮：背景是 RoundDrawable。
 * 填充色取自 rb_backgroundColor（若应用声明了该属性），否则取 android:background 的颜色，再否则取主题的 colorAccent；
 * 圆角取自 rb_radius，没有则为胶囊形。android:background 为非纯色图片时保留原背景。
 */
public class RoundButton extends AppCompatTextView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setClickable(true);
        Drawable old = getBackground();
        ColorStateList bgColor = AttrUtils.getColorStateList(context, attrs, "rb_backgroundColor");
        if (bgColor == null && old != null && !(old instanceof ColorDrawable)) {
            return;
        }
        if (bgColor == null) {
            bgColor = ColorStateList.valueOf(old != null ? ((ColorDrawable) old).getColor() : accentColor(context));
        }
        RoundDrawable bg = new RoundDrawable();
        bg.setBgData(bgColor);
        ColorStateList strokeColor = AttrUtils.getColorStateList(context, attrs, "rb_strokeColor");
        int strokeWidth = AttrUtils.getDimensionPixelSize(context, attrs, "rb_strokeWidth", 0);
        if (strokeColor != null && strokeWidth > 0) {
            bg.setStrokeData(strokeWidth, strokeColor);
        }
        int radius = AttrUtils.getDimensionPixelSize(context, attrs, "rb_radius", -1);
        if (radius >= 0) {
            bg.setIsRadiusAdjustBounds(false);
            bg.setCornerRadius(radius);
        }
        setBackground(bg);
    }

    private static int accentColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = a.getColor(0, 0xFF299EE3);
        a.recycle();
        return color;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // 不可点时半透明
        setAlpha(enabled ? 1f : 0.5f);
    }
}
