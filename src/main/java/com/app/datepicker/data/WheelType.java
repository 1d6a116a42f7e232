/*
 * Enumerates combinations of date and time fields, from ALL down to YEAR.
 */
package com.app.datepicker.data;

public enum WheelType {
    ALL, YEAR_MONTH_DAY, HOURS_MINUTE, MONTH_DAY_HOUR_MIN, YEAR_MONTH, YEAR
}
