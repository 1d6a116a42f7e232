/*
 * Timing modes: a stopwatch counting up is 0 and a countdown is 1.
 */
package com.synenix.sys.api.enums;

/**
 * 计时方式
 */
public enum TimingType {
    // 秒表：顺时，倒计时：逆时
    CLOCKWISE(0, "秒表"),
    EASTERN(1, "倒计时"),
    ;

    public int code;
    public String name;

    TimingType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Only 1 gives EASTERN; any other code, such as 0 or 2, gives CLOCKWISE.
     */
    public static TimingType parser(int code) {
        if (code == EASTERN.code) {
            return EASTERN;
        }
        return CLOCKWISE;
    }
}
