/*
 * Formats and parses epoch-millisecond times with SimpleDateFormat in the Chinese locale, compares
 * two instants or days, and renders durations as text. Each call creates its own formatter or
 * Calendar, so the methods share no state between calls or threads. The three duration formatters
 * split milliseconds into days, hours, minutes and seconds the same way and fold whole days into
 * the hour count. They differ only in which fields they print and the separators between them.
 */
package com.app.library.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * With Locale.CHINESE the EEEE field prints the full weekday name.
     */
    private static final String DATE_AND_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss EEEE"; //xxxx-xx-xx xx:xx:xx 星期
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"; //xxxx-xx-xx xx:xx:xx

    public static String dateToString(long time, String pattern) {
        DateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINESE);
        Date date = new Date(time);
        return formatter.format(date);
    }

    public static String dateToString(long time) {
        return dateToString(time, DATE_PATTERN);
    }

    public static long stringToDate(String dateString) throws ParseException {
        if (TextUtils.isEmpty(dateString)) {
            return 0;
        }

        // Null or empty input returns 0. The weekday pattern is chosen only when the last '.' is
        // at index 1. Text that the chosen pattern cannot parse makes parse throw ParseException.
        String format = dateString.lastIndexOf(".") == 1 ? DATE_AND_TIME_PATTERN : DATE_PATTERN;

        DateFormat formatter = new SimpleDateFormat(format, Locale.CHINESE);
        return formatter.parse(dateString).getTime();
    }

    public static boolean isTimeOut(long startTime, int seconds) {
        // True only when now is strictly later than startTime plus seconds. Example: start 1,000
        // ms and seconds 5 give a deadline of 6,000 ms, so the method returns true from 6,001 ms
        // on. The GMT+8 zone leaves getTimeInMillis unchanged because both values are absolute
        // instants.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(System.currentTimeMillis());
        long longCurrentTime = calendar.getTimeInMillis();

        calendar.setTimeInMillis(startTime);
        calendar.add(Calendar.SECOND, seconds);
        long longStartTime = calendar.getTimeInMillis();
        return longCurrentTime > longStartTime;
    }

    public static boolean isSameDay(long dateStart, long dateEnd) {
        // Both calendars use the device's default zone and compare YEAR and DAY_OF_YEAR. So 23:59
        // and 00:01 of the next local day count as different days.
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        startCal.setTime(new Date(dateStart));
        endCal.setTime(new Date(dateEnd));
        boolean isSameYear = startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR);
        boolean isSameDay = startCal.get(Calendar.DAY_OF_YEAR) == endCal.get(Calendar.DAY_OF_YEAR);
        return isSameYear && isSameDay;
    }

    /*
     * 计算给定时间和当前时间的 时间差，dateTime为距离1970年的毫秒数
     */
    public static long differenceTime(long dateTime) {
        // Returns now minus dateTime in milliseconds, which is negative when dateTime is in the
        // future.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(System.currentTimeMillis());
        long longCurrentTime = calendar.getTimeInMillis();

        calendar.setTimeInMillis(dateTime);
        long longStartTime = calendar.getTimeInMillis();
        return longCurrentTime - longStartTime;
    }

    public static long differenceTime(long dateStart, long dateEnd) {
        // Equals dateEnd minus dateStart, since setting a Date and reading the millis back leaves
        // each value unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        calendar.setTime(new Date(dateStart));
        long longStartTime = calendar.getTimeInMillis();

        calendar.setTime(new Date(dateEnd));
        long longEndTime = calendar.getTimeInMillis();
        return longEndTime - longStartTime;
    }

    /**
     * Example: 3,725,000 ms is 3,725 s, which gives "1:02:05". 65,000 ms gives "01:05", 5,000 ms
     * gives "05", and anything under 1,000 ms gives "00". 90,000,000 ms is 1 day and 1 hour,
     * printed as "25:00:00".
     */
    public static String generateTime(long time) {
        //总秒数
        long totalSeconds = time / 1000;
        // 天
        long day = totalSeconds / (3600 * 24);
        // 小时
        long hour = (totalSeconds - (day * 3600 * 24)) / 3600;
        // 分钟
        long minute = (totalSeconds - (day * 3600 * 24) - (hour * 3600)) / 60;
        // 秒
        long second = totalSeconds - (day * 3600 * 24) - (hour * 3600) - (minute * 60);

        StringBuilder timeBuilder = new StringBuilder();
        if (day > 0) {
            // 小时=day*24 + hour；
            hour += (24 * day);
        }
        if (hour > 0) {
            timeBuilder.append(hour).append(":")
                    .append(String.format(Locale.CANADA, "%02d", minute)).append(":")
                    .append(String.format(Locale.CANADA, "%02d", second));
        } else if (minute > 0) {
            timeBuilder.append(String.format(Locale.CANADA, "%02d", minute)).append(":")
                    .append(String.format(Locale.CANADA, "%02d", second));
        } else if (second >= 0) {
            timeBuilder.append(String.format(Locale.CANADA, "%02d", second));
        }
        return timeBuilder.toString();
    }

    /**
     * 毫秒格式化为 时:分:秒 或 分:秒
     */
    public static String formatTime(long time) {
        //总秒数
        long totalSeconds = time / 1000;
        // 天
        long day = totalSeconds / (3600 * 24);
        // 小时
        long hour = (totalSeconds - (day * 3600 * 24)) / 3600;
        // 分钟
        long minute = (totalSeconds - (day * 3600 * 24) - (hour * 3600)) / 60;
        // 秒
        long second = totalSeconds - (day * 3600 * 24) - (hour * 3600) - (minute * 60);
        // Always prints at least minutes and seconds. Example: 5,000 ms gives "00:05" and
        // 3,725,000 ms gives "1:02:05".
        StringBuilder timeBuilder = new StringBuilder();
        if (day > 0) {
            // 小时=day*24 + hour；
            hour += (24 * day);
        }
        if (hour > 0) {
            timeBuilder.append(hour).append(":").append(String.format(Locale.CANADA, "%02d", minute)).append(":")
                    .append(String.format(Locale.CANADA, "%02d", second));
        } else {
            timeBuilder.append(String.format(Locale.CANADA, "%02d", minute)).append(":")
                    .append(String.format(Locale.CANADA, "%02d", second));
        }
        return timeBuilder.toString();
    }

    /**
     * 毫秒格式化为 x小时xx分xx 或 xx分xx秒
     */
    public static String parserTime(long time) {
        //总秒数
        long totalSeconds = time / 1000;
        // 天
        long day = totalSeconds / (3600 * 24);
        // 小时
        long hour = (totalSeconds - (day * 3600 * 24)) / 3600;
        // 分钟
        long minute = (totalSeconds - (day * 3600 * 24) - (hour * 3600)) / 60;
        // 秒
        long second = totalSeconds - (day * 3600 * 24) - (hour * 3600) - (minute * 60);
        // Example: 3,725,000 ms gives "1小时02分05", which has no seconds unit after the seconds.
        // 65,000 ms gives "01分05秒".
        StringBuilder timeBuilder = new StringBuilder();
        if (day > 0) {
            // 小时=day*24 + hour；
            hour += (24 * day);
        }
        if (hour > 0) {
            timeBuilder.append(hour).append("小时").append(String.format(Locale.CANADA, "%02d", minute)).append("分").append
                    (String.format(Locale.CANADA, "%02d", second));
        } else {
            timeBuilder.append(String.format(Locale.CANADA, "%02d", minute)).append("分").append
                    (String.format(Locale.CANADA, "%02d", second)).append("秒");
        }
        return timeBuilder.toString();
    }
}
