// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui.utils;

import android.graphics.Color;

/**
 * 颜色工具
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * 按亮度判断颜色是否偏暗
     *
     * @param factor 暗度阈值（0~1），暗度不小于它即为偏暗
     */
    public static boolean isColorDark(int color, double factor) {
        double brightness = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return 1 - brightness >= factor;
    }
}
