// Stand-in for XUtil (com.xuexiang.xutil): a small working replacement written from this app's calls.
package com.xuexiang.xutil.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xuexiang.xutil.XUtil;

import java.util.Map;

/**
 * 打开 Activity 的工具
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * 打开页面
     */
    public static void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * 打开页面，并把 map 里的值放入 Intent
     */
    public static void startActivity(Class<?> cls, Map<String, Object> map) {
        Activity top = XUtil.getTopActivity();
        Context context = top != null ? top : XUtil.getContext();
        Intent intent = new Intent(context, cls);
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                putExtra(intent, entry.getKey(), entry.getValue());
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 本应用只传 Integer 和 String
     */
    private static void putExtra(Intent intent, String key, Object value) {
        if (value instanceof Integer) {
            intent.putExtra(key, (int) (Integer) value);
        } else {
            // Values other than Integer become text here; the library keeps their types.
            intent.putExtra(key, value == null ? null : value.toString());
        }
    }
}
