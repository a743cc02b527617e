// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.xuexiang.xui.XUI;

/**
 * 读取应用资源
 */
public final class ResUtils {

    private ResUtils() {
    }

    public static String getString(int resId) {
        return XUI.getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(XUI.getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(XUI.getContext(), resId);
    }
}
