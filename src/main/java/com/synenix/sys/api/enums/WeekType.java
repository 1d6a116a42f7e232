/*
 * Days of the week coded 0 for Sunday through 6 for Saturday, each with a full and a one-character
 * Chinese label.
 */
package com.synenix.sys.api.enums;

/**
 * 配置每一天的类型
 */
public enum WeekType {

    SUNDAY(0, "周日", "日"),
    MONDAY(1, "周一", "一"),
    TUESDAY(2, "周二", "二"),
    WEDNESDAY(3, "周三", "三"),
    THURSDAY(4, "周四", "四"),
    FRIDAY(5, "周五", "五"),
    SATURDAY(6, "周六", "六"),
    ;

    public int code;
    public String name;
    public String shortName;

    WeekType(int code, String name, String shortName) {
        this.code = code;
        this.name = name;
        this.shortName = shortName;
    }
}
