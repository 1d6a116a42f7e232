package com.app.datepicker.data;

import java.util.Calendar;

/**
 * The year, month (1-12), day, hour (0-23) and minute of one point in time, as the wheels show
 * them.
 */
public class WheelCalendar {

    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;

    /**
     * Split in the default time zone.
     */
    public WheelCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
}
