// Stand-in for XUtil (com.xuexiang.xutil): a small working replacement written from this app's calls.
package com.xuexiang.xutil.common;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止快速连击
 */
public final class ClickUtils {
    /**
     * 默认的最小间隔（毫秒）
     */
    private static final int DEFAULT_INTERVAL = 1000;
    private static long sLastClickTime;
    private static int sLastViewId = View.NO_ID;

    private ClickUtils() {
    }

    public static boolean isFastDoubleClick(View view) {
        return isFastDoubleClick(view, DEFAULT_INTERVAL);
    }

    /**
     * @return 同一个控件距上次点击不到 interval 毫秒时为 true（这次点击应忽略）
     */
    public static boolean isFastDoubleClick(View view, long interval) {
        int viewId = view != null ? view.getId() : View.NO_ID;
        long now = SystemClock.elapsedRealtime();
        long diff = now - sLastClickTime;
        if (viewId == sLastViewId && sLastClickTime > 0 && diff >= 0 && diff < interval) {
            return true;
        }
        sLastClickTime = now;
        sLastViewId = viewId;
        return false;
    }
}
