/*
 * Membership tiers coded 1000 to 1003, each with a Chinese label; getType decodes a stored code.
 */
package com.synenix.sys.api.enums;

/**
 * 会员类型
 */
public enum MemberType {

    REGULAR(1000, "普通会员"), // 普通会员
    MONTH(1001, "月度PLUS"), // 月度PLUS
    YEAR(1002, "年度PLUS"), // 年度PLUS
    PERMANENT(1003, "永久PLUS"), // 永久PLUS
    ;

    public int code;
    public String name;

    MemberType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Only 1001 to 1003 are matched explicitly, so 1000 and any other value, such as 0, return
     * REGULAR.
     */
    public static MemberType getType(int code) {
        switch (code) {
            case 1001:
                return MONTH;
            case 1002:
                return YEAR;
            case 1003:
                return PERMANENT;
            default:
                return REGULAR;
        }
    }
}
