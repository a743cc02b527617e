// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * 供本库控件读取可选的自定义属性（按名字在应用的 attr 资源里查找，没有声明时用默认值）
 */
public final class AttrUtils {

    private AttrUtils() {
    }

    private static TypedArray obtain(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
    }

    public static ColorStateList getColorStateList(Context context, AttributeSet attrs, String name) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return null;
        }
        ColorStateList value = a.getColorStateList(0);
        a.recycle();
        return value;
    }

    public static int getDimensionPixelSize(Context context, AttributeSet attrs, String name, int defValue) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return defValue;
        }
        int value = a.getDimensionPixelSize(0, defValue);
        a.recycle();
        return value;
    }

    public static boolean getBoolean(Context context, AttributeSet attrs, String name, boolean defValue) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return defValue;
        }
        boolean value = a.getBoolean(0, defValue);
        a.recycle();
        return value;
    }
}
