// Stand-in for XUtil (com.xuexiang.xutil): a small working replacement written from this app's calls.
package com.xuexiang.xutil.display;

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
}
