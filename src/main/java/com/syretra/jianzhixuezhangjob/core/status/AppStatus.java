package com.syretra.jianzhixuezhangjob.core.status;

/**
 * @description:应用状态
 */
public class AppStatus {
    /**
     * 正常
     */
    public static final int STATUS_NORMAL = 1;
    /**
     * 回收
     */
    public static final int STATUS_RECYCLE = -1;
}
