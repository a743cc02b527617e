// Stand-in for XUtil (com.xuexiang.xutil): a small working replacement written from this app's calls.
package com.xuexiang.xutil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具库入口：保存 Application，并跟踪打开的 Activity
 */
public final class XUtil {
    private static Application sContext;
    /**
     * 打开着的 Activity，最后一个在栈顶
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    private XUtil() {
    }

    /**
     * 在 Application.onCreate 里调用
     */
    public static void init(Application application) {
        if (sContext == application) {
            return;
        }
        sContext = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivities.remove(activity);
                sActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // 回到前台的放到栈顶
                sActivities.remove(activity);
                sActivities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivities.remove(activity);
            }
        });
    }

    /**
     * @return Application 的 Context（未初始化时取当前进程的 Application）
     */
    public static Context getContext() {
        if (sContext == null) {
            try {
                sContext = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return sContext;
    }

    /**
     * @return 栈顶（最近打开或回到前台）的 Activity，没有则为 null
     */
    public static Activity getTopActivity() {
        for (int i = sActivities.size() - 1; i >= 0; i--) {
            Activity activity = sActivities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 退出应用：关闭所有打开的 Activity（不结束进程）
     */
    public static void exitApp() {
        List<Activity> list = new ArrayList<>(sActivities);
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }
}
