// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

/**
 * UI 库入口：保存 Application，供 ResUtils、XToast 等取 Context
 */
public final class XUI {
    private static Application sContext;

    private XUI() {
    }

    /**
     * 在 Application.onCreate 里调用
     */
    public static void init(Application context) {
        sContext = context;
    }

    /**
     * @return Application 的 Context（未初始化时取当前进程的 Application）
     */
    public static Context getContext() {
        // Before init XUI throws, while this stub looks the Application up.
        if (sContext == null) {
            try {
                sContext = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return sContext;
    }
}
