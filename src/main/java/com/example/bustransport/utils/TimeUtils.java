/*
 * Parses two timestamps in the fixed PATTERN after trimming them and reports whether the second is
 * strictly later than the first.
 */
package com.example.bustransport.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 比较两个 "yyyy-MM-dd HH:mm:ss" 格式的时间：结束时间晚于开始时间返回 true；
     * 相等、更早或任一时间无法解析时返回 false
     */
    public static boolean compareTwoTime(String startTime, String endTime) {
        if (startTime == null || endTime == null) {
            return false;
        }
        // A new SimpleDateFormat is made on each call because the class is not thread-safe, so
        // this method can be called from any thread.
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        try {
            Date start = format.parse(startTime.trim());
            Date end = format.parse(endTime.trim());
            return end.getTime() > start.getTime();
        } catch (ParseException e) {
            return false;
        }
    }
}
