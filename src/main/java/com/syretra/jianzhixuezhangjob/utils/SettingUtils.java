/*
 * Keeps the user's privacy-agreement flag in MMKVUtils under a fixed key; isAgreePrivacy reads it
 * and setIsAgreePrivacy writes it.
 */
package com.syretra.jianzhixuezhangjob.utils;

/**
 * 应用设置
 */
public final class SettingUtils {
    private SettingUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static final String IS_AGREE_PRIVACY_KEY = "is_agree_privacy_key";

    /**
     * 是否同意隐私协议
     */
    public static boolean isAgreePrivacy() {
        // Stays false until setIsAgreePrivacy(true) is called, so a fresh install starts out not
        // agreed.
        return MMKVUtils.getBoolean(IS_AGREE_PRIVACY_KEY, false);
    }

    public static void setIsAgreePrivacy(boolean isAgreePrivacy) {
        MMKVUtils.put(IS_AGREE_PRIVACY_KEY, isAgreePrivacy);
    }
}
