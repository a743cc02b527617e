/*
 * Checks whether the app may post notifications and opens the matching system settings page so the
 * user can turn them on. goSetting picks the notification settings screen on Android 8.0 and
 * later, and the app details screen before that.
 */
package com.syretra.jianzhixuezhangjob.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限工具
 */
public final class NotificationsUtils {
    private NotificationsUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 通知是否已开启
     */
    public static boolean isNotifyEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置页（低版本打开应用详情页）
     */
    public static void goSetting(Context context) {
        Intent intent;
        // The per-app notification settings action exists from API 26; older versions only offer
        // the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // A non-Activity context, such as the application, needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // startActivity throws ActivityNotFoundException when no screen handles the intent;
        // swallowing it leaves the user where they are.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // 系统没有该设置页时忽略
        }
    }
}
