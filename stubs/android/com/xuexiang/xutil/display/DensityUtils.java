// Stand-in for XUtil (com.xuexiang.xutil): a small working replacement written from this app's calls.
package com.xuexiang.xutil.display;

import android.content.Context;
import android.util.DisplayMetrics;

import com.xuexiang.xutil.XUtil;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    private static DisplayMetrics metrics() {
        return XUtil.getContext().getResources().getDisplayMetrics();
    }

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * metrics().density + 0.5f);
    }

    /**
     * px 转 dp（四舍五入）
     */
    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @return 屏幕宽度（px）
     */
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    /**
     * @return 屏幕高度（px）
     */
    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
