// Stand-in for Broccoli (me.samlss.broccoli): a small working replacement written from this app's calls.
package me.samlss.broccoli;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 占位控件：show() 时给添加的 View 铺上灰色背景，remove/clear 时还原原来的背景。
 */
public class Broccoli {
    /** 占位颜色 */
    public static final int PLACEHOLDER_COLOR = 0xFFDDDDDD;

    /**
     * 每个正在占位的 View 原来的背景；跨实例共享，同一个 View 被两个 Broccoli 占位时也只记一次原值。
     */
    private static final WeakHashMap<View, Drawable> sOriginals = new WeakHashMap<>();

    private final List<View> mViews = new ArrayList<>();

    public Broccoli addPlaceholders(View... views) {
        if (views == null) {
            return this;
        }
        for (View view : Arrays.asList(views)) {
            if (view != null && !mViews.contains(view)) {
                mViews.add(view);
            }
        }
        return this;
    }

    /**
     * 显示占位
     */
    public void show() {
        for (View view : mViews) {
            if (!sOriginals.containsKey(view)) {
                sOriginals.put(view, view.getBackground());
            }
            view.setBackgroundColor(PLACEHOLDER_COLOR);
        }
    }

    /**
     * 还原背景，保留已添加的 View（可再次 show）
     */
    public void clearAllPlaceholders() {
        for (View view : mViews) {
            restore(view);
        }
    }

    /**
     * 还原背景并移除所有已添加的 View
     */
    public void removeAllPlaceholders() {
        clearAllPlaceholders();
        mViews.clear();
    }

    private static void restore(View view) {
        if (sOriginals.containsKey(view)) {
            view.setBackground(sOriginals.remove(view));
        }
    }
}
