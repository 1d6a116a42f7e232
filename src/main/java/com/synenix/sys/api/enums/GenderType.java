/*
 * Gender values with codes 0 and 1 and Chinese labels.
 */
package com.synenix.sys.api.enums;

/**
 * 性别类型
 */
public enum GenderType {
    MEN(0, "男"),
    WOMEN(1, "女"),
    ;

    public int code;
    public String name;

    GenderType(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
