/*
 * Formats times given in Unix seconds. timeToFormat multiplies by 1000 for Date. timeFormat
 * compares the time with today and yesterday in the default time zone to choose a short label for
 * message lists.
 */
package com.syretra.jianzhixuezhangjob.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类（时间戳以秒为单位）
 */
public final class TimeUtils {
    private TimeUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 当前时间按格式输出，如 getCurrentTime("yyyyMMdd")
     */
    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * 当前时间戳（秒）
     */
    public static long getUnitTime() {
        // Integer division drops the milliseconds, e.g. 12999 ms gives 12.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 当前年份
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 时间戳（秒）按格式输出
     */
    public static String timeToFormat(long time, String pattern) {
        // The input is in seconds; passing milliseconds here would produce a date far in the
        // future.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time * 1000));
    }

    /**
     * 消息列表的时间：今天 HH:mm，昨天 "昨天 HH:mm"，今年 MM-dd，更早 yyyy-MM-dd；0 为空
     */
    public static String timeFormat(long time) {
        // 0 and negative values mean no time, and they give an empty string.
        if (time <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time * 1000);
        Calendar yesterday = Calendar.getInstance();
        // Subtracting a day rolls over year boundaries, so on the first of January yesterday is
        // the last day of the previous year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(then, now)) {
            return timeToFormat(time, "HH:mm");
        } else if (sameDay(then, yesterday)) {
            return "昨天 " + timeToFormat(time, "HH:mm");
        } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return timeToFormat(time, "MM-dd");
        }
        return timeToFormat(time, "yyyy-MM-dd");
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Year plus day-of-year identifies a calendar day; comparing day-of-year alone would treat
        // dates a year apart as the same day.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
