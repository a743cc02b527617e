// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.xuexiang.xui.utils.DensityUtils;

/**
 * 系统 Toast，按类型换背景色（系统还给出 Toast 的视图时）。
 * duration 可以是 Toast.LENGTH_SHORT / LENGTH_LONG，也可以是毫秒数（3500 及以上算长）。
 */
public final class XToast {
    private static final int COLOR_NORMAL = 0xFF353A3E;
    private static final int COLOR_ERROR = 0xFFD50000;
    private static final int COLOR_SUCCESS = 0xFF388E3C;
    private static final int COLOR_INFO = 0xFF3F51B5;
    private static final int COLOR_WARNING = 0xFFFFA900;
    private static Toast sLastToast;

    private XToast() {
    }

    public static Toast normal(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT, COLOR_NORMAL);
    }

    public static Toast normal(Context context, int message) {
        return normal(context, context.getText(message));
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return make(context, message, duration, COLOR_NORMAL);
    }

    public static Toast normal(Context context, int message, int duration) {
        return normal(context, context.getText(message), duration);
    }

    public static Toast error(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT, COLOR_ERROR);
    }

    public static Toast error(Context context, int message) {
        return error(context, context.getText(message));
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return make(context, message, duration, COLOR_ERROR);
    }

    public static Toast error(Context context, int message, int duration) {
        return error(context, context.getText(message), duration);
    }

    public static Toast success(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT, COLOR_SUCCESS);
    }

    public static Toast success(Context context, int message) {
        return success(context, context.getText(message));
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return make(context, message, duration, COLOR_SUCCESS);
    }

    public static Toast success(Context context, int message, int duration) {
        return success(context, context.getText(message), duration);
    }

    public static Toast info(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT, COLOR_INFO);
    }

    public static Toast info(Context context, int message) {
        return info(context, context.getText(message));
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return make(context, message, duration, COLOR_INFO);
    }

    public static Toast info(Context context, int message, int duration) {
        return info(context, context.getText(message), duration);
    }

    public static Toast warning(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT, COLOR_WARNING);
    }

    public static Toast warning(Context context, int message) {
        return warning(context, context.getText(message));
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return make(context, message, duration, COLOR_WARNING);
    }

    public static Toast warning(Context context, int message, int duration) {
        return warning(context, context.getText(message), duration);
    }

    private static Toast make(Context context, CharSequence message, int duration, int color) {
        int length = duration == Toast.LENGTH_LONG || duration >= 3500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, message, length);
        // Since Android 11, Toast.getView() returns null for text toasts in apps that target
        // Android 11 or newer, so there this stub shows a plain system toast with no colour,
        // rounded corners or alpha; XUI's own XToast gives the toast its own layout, so those
        // always show.
        View view = toast.getView();
        if (view != null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(color);
            bg.setCornerRadius(DensityUtils.dp2px(20));
            bg.setAlpha(Config.get().mAlpha);
            view.setBackground(bg);
            TextView text = view.findViewById(android.R.id.message);
            if (text != null) {
                text.setTextColor(Color.WHITE);
            }
        }
        if (!Config.get().mAllowQueue) {
            // 不排队：新的出来时取消上一个
            if (sLastToast != null) {
                sLastToast.cancel();
            }
            sLastToast = toast;
        }
        return toast;
    }

    /**
     * 全局设置
     */
    public static final class Config {
        private static final Config INSTANCE = new Config();
        private int mAlpha = 255;
        private boolean mAllowQueue = true;

        private Config() {
        }

        public static Config get() {
            return INSTANCE;
        }

        /**
         * 背景透明度 0~255
         */
        public Config setAlpha(int alpha) {
            mAlpha = alpha;
            return this;
        }

        /**
         * 是否让 Toast 排队显示
         */
        public Config allowQueue(boolean allowQueue) {
            mAllowQueue = allowQueue;
            return this;
        }
    }
}
