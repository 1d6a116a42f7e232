/*
 * Week, month and year periods coded 1 to 3; getDateType turns a stored code back into a constant.
 */
package com.synenix.sys.api.enums;

/**
 * 日期类型
 */
public enum DateType {

    WEEK(1, "周"),
    MONTH(2, "月"),
    YEAR(3, "年"),

    ;

    public int code;
    public String name;

    DateType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Unmatched codes resolve to YEAR, so 0 or 7 both give YEAR.
     */
    public static DateType getDateType(int code) {
        if (code == WEEK.code) {
            return WEEK;
        } else if (code == MONTH.code) {
            return MONTH;
        } else {
            return YEAR;
        }
    }

}
