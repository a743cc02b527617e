// Stand-in for XUtil (com.xuexiang.xutil): a small working replacement written from this app's calls.
package com.xuexiang.xutil.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.xuexiang.xutil.XUtil;

import java.io.Serializable;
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
     * 打开页面，并把 map 里的值按类型放入 Intent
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

    private static void putExtra(Intent intent, String key, Object value) {
        if (value == null) {
            intent.putExtra(key, (String) null);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (int) (Integer) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (long) (Long) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (boolean) (Boolean) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (float) (Float) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (double) (Double) value);
        } else if (value instanceof Short) {
            intent.putExtra(key, (short) (Short) value);
        } else if (value instanceof Byte) {
            intent.putExtra(key, (byte) (Byte) value);
        } else if (value instanceof Character) {
            intent.putExtra(key, (char) (Character) value);
        } else if (value instanceof CharSequence) {
            intent.putExtra(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            intent.putExtra(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else {
            intent.putExtra(key, value.toString());
        }
    }
}
