/*
 * Contract for the bounds of a date-time picker. Each min/max query takes the larger fields
 * already chosen, from year down to hour. getDefaultCalendar supplies a starting value, and the
 * isMin checks tell whether a chosen value sits at its lower limit.
 */
package com.app.datepicker.data;

public interface TimeDataSource {
    WheelCalendar getDefaultCalendar();

    int getMinYear();

    int getMaxYear();

    int getMinMonth(int year);

    int getMaxMonth(int year);

    int getMinDay(int year, int month);

    int getMaxDay(int year, int month);

    int getMinHour(int year, int month, int day);

    int getMaxHour(int year, int month, int day);

    int getMinMinute(int year, int month, int day, int hour);

    int getMaxMinute(int year, int month, int day, int hour);

    boolean isMinYear(int year);

    boolean isMinMonth(int year, int month);

    boolean isMinDay(int year, int month, int day);

    boolean isMinHour(int year, int month, int day, int hour);
}
