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

/**
 * 圆角按钮：背景是胶囊形的 RoundDrawable。
 * 填充色取 android:background 的颜色，没有则取主题的 colorAccent；android:background 为非纯色图片时保留原背景。
 */
public class RoundButton extends AppCompatTextView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setClickable(true);
        Drawable old = getBackground();
        if (old != null && !(old instanceof ColorDrawable)) {
            return;
        }
        // Only android:background and the theme's colorAccent decide the fill here; XUI's own
        // RoundButton attributes such as rb_backgroundColor and rb_radius are not read by this
        // stub.
        RoundDrawable bg = new RoundDrawable();
        bg.setBgData(ColorStateList.valueOf(old != null ? ((ColorDrawable) old).getColor() : accentColor(context)));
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
