/*
 * Checks a runtime permission and, when asked to, explains it in an InfoDialog before launching
 * the system request. checkPermission returns true only if the permission is already granted.
 * Otherwise it returns false at once, and the answer arrives later through the Activity's
 * onRequestPermissionsResult with REQUEST_CODE.
 */
package com.syretra.jianzhixuezhangjob.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.dialog.InfoDialog;

/**
 * 权限工具
 */
public final class PermissionUtils {
    private PermissionUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Shared by every request made here, so onRequestPermissionsResult has to look at the
     * permissions array to tell requests apart.
     */
    public static final int REQUEST_CODE = 100;

    /**
     * 检查权限
     *
     * @param activity   当前页面
     * @param permission 权限
     * @param tip        申请前向用户说明的文字
     * @param isRequest  未授权时是否说明并申请；false 只检查
     * @return 是否已授权
     */
    public static boolean checkPermission(Activity activity, String permission, String tip, boolean isRequest) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Skips the dialog when ToolUtils.isDestroy reports the activity gone; the method still
        // returns false.
        if (isRequest && !ToolUtils.isDestroy(activity)) {
            // 先说明用途，同意后再发起系统申请；结果回到页面的 onRequestPermissionsResult
            new InfoDialog(activity)
                    .setTitle("权限申请")
                    .setContent(tip)
                    .setNegtive("暂不")
                    .setPositive("同意")
                    .setOnCallBack(new BaseDialog.OnCallback() {
                        @Override
                        public void onPositive(BaseDialog dialog) {
                            dialog.dismiss();
                            // Requested only after the user accepts the explanation. Declining
                            // leaves the permission untouched and sends nothing back to the
                            // activity.
                            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
                        }

                        @Override
                        public void onNegtive(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
        // Returns false also while the dialog is still open, so callers continue from the
        // permission result rather than from this return value.
        return false;
    }
}
