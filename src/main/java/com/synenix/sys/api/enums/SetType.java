/*
 * Set kinds coded 0 to 2, each with a full and a one-character Chinese label; parser decodes a
 * stored code.
 */
package com.synenix.sys.api.enums;

/**
 * 组类型
 */
public enum SetType {
    // 序列组，热身组，递减组
    SERIAL(0,"序列组","序"),
    HOT(1,"热身组","热"),
    REDUCE(2,"递减组","递"),
    ;

    public int code;
    public String name;
    public String shortName;

    SetType(int code,String name,String shortName) {
        this.code = code;
        this.name = name;
        this.shortName = shortName;
    }

    /**
     * Codes 1 and 2 are matched, while 0 and any other value, such as 5, return SERIAL.
     */
    public static SetType parser(int code) {
        if (code == REDUCE.code) {
            return REDUCE;
        } else if (code == HOT.code) {
            return HOT;
        }
        return SERIAL;
    }
}
