// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui.utils;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * 控件工具
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * 设置文字（控件为空时忽略）
     */
    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * 设置选中状态
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view != null) {
            view.setChecked(checked);
        }
    }

    /**
     * true 显示，false 隐藏（GONE）
     */
    public static void setVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
