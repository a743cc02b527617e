/*
 * Shows toasts through XToast in five styles: normal, error, success, info and warning. Every
 * method gets its context from XUI.getContext(), builds the toast and shows it at once, so XUI
 * must already hold a context before any call. The static block sets XToast's shared config once,
 * when the class is first loaded, so all toasts from here share one alpha and queue setting. Each
 * overload takes a CharSequence or an int message, with or without a duration.
 */
package com.syretra.jianzhixuezhangjob.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.toast.XToast;

/**
 * Toast工具类
 */
public final class ToastUtils {
    static {
        // Runs once, before the first toast from this class can be shown, so the alpha of 200 and
        // allowQueue(false) apply to every call below.
        XToast.Config.get().setAlpha(200).allowQueue(false);  // 设置背景透明度
    }
    /**
     * Throws even when reached through reflection, so the class stays a static-only holder.
     */
    private ToastUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void toast(CharSequence message) {
        XToast.normal(XUI.getContext(), message).show();
    }

    public static void toast(int message) {
        XToast.normal(XUI.getContext(), message).show();
    }

    /**
     * The duration goes to XToast unchanged; jobLoadTip passes 3000 through toastMiddle.
     */
    public static void toast(CharSequence message, int duration) {
        XToast.normal(XUI.getContext(), message, duration).show();
    }

    public static void toast(int message, int duration) {
        XToast.normal(XUI.getContext(), message, duration).show();
    }

    /**
     * Builds the same normal toast, then moves it to the screen centre with zero x and y offsets
     * before showing it.
     */
    public static void toastMiddle(CharSequence message, int duration) {
        Toast toast = XToast.normal(XUI.getContext(), message, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Shows throwable.getMessage(), which is null for exceptions built without a message; a null
     * throwable throws NullPointerException here instead of showing anything.
     */
    public static void error(Throwable throwable) {
        XToast.error(XUI.getContext(), throwable.getMessage()).show();
    }

    public static void error(CharSequence message) {
        XToast.error(XUI.getContext(), message).show();
    }

    public static void error(int message) {
        XToast.error(XUI.getContext(), message).show();
    }

    public static void error(CharSequence message, int duration) {
        XToast.error(XUI.getContext(), message, duration).show();
    }

    public static void error(int message, int duration) {
        XToast.error(XUI.getContext(), message, duration).show();
    }

    public static void success(CharSequence message) {
        XToast.success(XUI.getContext(), message).show();
    }

    public static void success(int message) {
        XToast.success(XUI.getContext(), message).show();
    }

    public static void success(CharSequence message, int duration) {
        XToast.success(XUI.getContext(), message, duration).show();
    }

    public static void success(int message, int duration) {
        XToast.success(XUI.getContext(), message, duration).show();
    }

    public static void info(CharSequence message) {
        XToast.info(XUI.getContext(), message).show();
    }

    public static void info(int message) {
        XToast.info(XUI.getContext(), message).show();
    }

    public static void info(CharSequence message, int duration) {
        XToast.info(XUI.getContext(), message, duration).show();
    }

    public static void info(int message, int duration) {
        XToast.info(XUI.getContext(), message, duration).show();
    }

    public static void warning(CharSequence message) {
        XToast.warning(XUI.getContext(), message).show();
    }

    public static void warning(int message) {
        XToast.warning(XUI.getContext(), message).show();
    }

    public static void warning(CharSequence message, int duration) {
        XToast.warning(XUI.getContext(), message, duration).show();
    }

    public static void warning(int message, int duration) {
        XToast.warning(XUI.getContext(), message, duration).show();
    }
}
