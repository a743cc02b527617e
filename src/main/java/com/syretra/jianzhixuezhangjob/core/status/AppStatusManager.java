/*
 * Holds one process-wide app status code in a lazily created singleton. The status starts as
 * STATUS_RECYCLE until setAppStatus changes it.
 */
package com.syretra.jianzhixuezhangjob.core.status;

/**
 * 应用状态管理（取值见 AppStatus）
 */
public class AppStatusManager {
    private static volatile AppStatusManager sInstance;

    /**
     * 未经启动页进入时视为被回收
     */
    private int mAppStatus = AppStatus.STATUS_RECYCLE;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        // Double-checked locking: volatile on sInstance makes the fully constructed object visible
        // to threads that skip the lock.
        if (sInstance == null) {
            synchronized (AppStatusManager.class) {
                if (sInstance == null) {
                    sInstance = new AppStatusManager();
                }
            }
        }
        return sInstance;
    }

    public void setAppStatus(int appStatus) {
        this.mAppStatus = appStatus;
    }
}
