/*
 * Stores simple values in one private SharedPreferences file named "mmkv" and reads them back with
 * lenient type conversion. prefs initialises from MyApp.instance() on first use if init was not
 * called, and each put writes through apply. Each getter reads the raw object from getAll and
 * converts a number, numeric string or boolean to the requested type. It falls back to the default
 * when the key is absent or its value cannot be parsed.
 */
package com.syretra.jianzhixuezhangjob.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.syretra.jianzhixuezhangjob.MyApp;

/**
 * 本地键值存储（基于 SharedPreferences；MMKV 的本地库在 JVM 上无法加载），取值时转换类型
 */
public final class MMKVUtils {
    private MMKVUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Set by init, or lazily by prefs on first use.
     */
    private static SharedPreferences sPrefs;

    /**
     * 初始化（Application.onCreate 中调用）
     */
    public static void init(Context context) {
        // Uses the application context so the stored reference does not hold an Activity.
        sPrefs = context.getApplicationContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (sPrefs == null) {
            init(MyApp.instance());
        }
        return sPrefs;
    }

    //=============存=============//

    public static void put(String key, String value) {
        // apply writes to disk in the background, while the new value is visible to the getters at
        // once.
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * double 存成文本
     */
    public static void put(String key, double value) {
        // SharedPreferences has no double type, so getDouble parses the text back; e.g. 3.5 is
        // stored as "3.5".
        prefs().edit().putString(key, String.valueOf(value)).apply();
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    //=============取=============//

    public static String getString(String key, String defaultValue) {
        // Reading through getAll avoids a ClassCastException: whatever type was stored is turned
        // into text, e.g. an int 7 reads as "7".
        Object value = prefs().getAll().get(key);
        return value != null ? String.valueOf(value) : defaultValue;
    }

    public static int getInt(String key, int defaultValue) {
        Object value = prefs().getAll().get(key);
        // Covers values saved as int or long; intValue truncates a long outside the int range.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            // Strings such as " 42 " parse after trimming, while "abc" falls back to defaultValue.
            return value != null ? Integer.parseInt(value.toString().trim()) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long getLong(String key, long defaultValue) {
        Object value = prefs().getAll().get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value != null ? Long.parseLong(value.toString().trim()) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double getDouble(String key, double defaultValue) {
        Object value = prefs().getAll().get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value != null ? Double.parseDouble(value.toString().trim()) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Object value = prefs().getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // A non-boolean value counts as true only when its text is "true" or "1". A stored int 1
        // gives true, and "yes" gives false.
        return value != null ? "true".equals(value.toString()) || "1".equals(value.toString()) : defaultValue;
    }

    public static boolean containsKey(String key) {
        // Unlike the getters, this reports presence whatever type is stored.
        return prefs().contains(key);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
