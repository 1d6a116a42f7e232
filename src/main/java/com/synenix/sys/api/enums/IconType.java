package com.synenix.sys.api.enums;

/**
 * Icon类型(1:购买，2:销售，3:提现，4:购买会员)
 */
public enum IconType {

    /**
     * Each name is a single character, unlike the full labels in the other enums.
     */
    BUY(1, "购"), // 购 购买
    SALES(2, "销"), // 销 销售
    WITHDRAWAL(3, "提"), // 提 提现
    MEMBERS(4, "会"), // 会 购买会员
    ;

    public int code;
    public String name;

    IconType(int code, String name) {
        this.code = code;
        this.name = name;
    }

}
