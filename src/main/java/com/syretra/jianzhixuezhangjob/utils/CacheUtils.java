/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize sums
 * both trees with the recursive getFolderSize and turns the byte count into a readable unit with
 * getFormatSize. clearAllCache walks the same two roots with deleteContents, which removes
 * everything below them but keeps the roots.
 */
package com.syretra.jianzhixuezhangjob.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存工具：统计与清理内部和外部缓存目录
 */
public final class CacheUtils {
    private CacheUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 缓存大小，如 "0K"、"1.25MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable, and
        // getFolderSize then counts 0.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * 清空缓存目录（保留目录本身）
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null on an I/O error, so that subtree counts as 0 instead of failing.
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are emptied first because File.delete does not remove a non-empty
                // directory.
                deleteContents(f);
                f.delete();
            }
        }
    }

    private static String getFormatSize(long size) {
        double kiloByte = size / 1024d;
        // Anything under 1024 bytes shows as "0K" rather than as a fraction of a kilobyte.
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Example: 1,310,720 bytes is 1280 KB, which is not below 1024, so megaByte is 1.25
            // and the result is "1.25MB".
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        return scale(gigaByte) + "GB";
    }

    private static String scale(double value) {
        // Two decimal places, printed without an exponent, e.g. 1.5 becomes "1.50".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
