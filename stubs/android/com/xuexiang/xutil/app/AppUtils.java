// Stand-in for XUtil (com.xuexiang.xutil): a small working replacement written from this app's calls.
package com.xuexiang.xutil.app;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.xuexiang.xutil.XUtil;

/**
 * 应用信息
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * @return 本应用的版本名，取不到时为空字符串
     */
    public static String getAppVersionName() {
        Context context = XUtil.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
