/*
 * Carries one timer update as either a count or a progress text, with an optional maximum, tagged
 * by a model string, and offers static conversions between seconds and milliseconds.
 */
package com.synenix.sys.api.bean;

import com.synenix.sys.comm.utils.ValueUtil;

import java.text.DecimalFormat;

public class TimerResult {

    public int count;

    public String model;
    public String progress;
    public String maxProgress;

    public TimerResult(int count, String model) {
        this.count = count;
        this.model = model;
    }

    public TimerResult(String progress, String model) {
        this.progress = progress;
        this.model = model;
    }

    public TimerResult(String progress, String maxProgress, String model) {
        this.progress = progress;
        this.maxProgress = maxProgress;
        this.model = model;
    }

    public static long toMilliseconds(String seconds) {
        // Parses through ValueUtil.toLong, so the result for bad text depends on that helper.
        return toMilliseconds(ValueUtil.toLong(seconds));
    }

    public static long toMilliseconds(long seconds) {
        // For example 90 becomes 90000; inputs above Long.MAX_VALUE / 1000 overflow and wrap.
        return seconds * 1000;
    }

    /**
     * Integer division drops the remainder before formatting, so 1999 gives "1" and -1500 gives
     * "-1".
     */
    public static String toSeconds(long milliSeconds) {
        return String.format("%s", (new DecimalFormat("#")).format((milliSeconds / 1000)));
    }

}
