/*
 * Statistics periods coded 1 to 3, each with a Chinese label and an English tab key; getType
 * decodes a stored code.
 */
package com.synenix.sys.api.enums;

/**
 * 统计类型
 */
public enum StatisticalType {

    WEEK(1,"周","WEEK"),
    MONTH(2,"月","MONTH"),
    YEAR(3,"年","YEAR"),
    ;

    public int code;
    public String name;
    public String tab;

    StatisticalType(int code, String name, String tab) {
        this.code = code;
        this.name = name;
        this.tab = tab;
    }

    /**
     * Unlike most decoders here, unmatched codes return null instead of a default constant, so
     * callers must null-check.
     */
    public static StatisticalType getType(int code) {
        if (code == WEEK.code) {
            return WEEK;
        } else if (code == MONTH.code) {
            return MONTH;
        } else if (code == YEAR.code) {
            return YEAR;
        } else {
            return null;
        }
    }
}
