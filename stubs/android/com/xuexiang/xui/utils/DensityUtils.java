// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.content.res.Resources;

import com.xuexiang.xui.XUI;

/**
 * dp 与 px 换算
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp 转 px（四舍五入）
     */
    public static int dp2px(float dpValue) {
        Context context = XUI.getContext();
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return (int) (dpValue * res.getDisplayMetrics().density + 0.5f);
    }
}
