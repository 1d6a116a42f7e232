/*
 * Payment methods, WeChat Pay coded 1 and wallet coded 2, with a decoder.
 */
package com.synenix.sys.api.enums;

/**
 * 支付类型
 */
public enum PayType {

    // 微信支付，钱包支付
    WECHAT(1, "微信支付"), // 微信支付
    WALLET(2, "钱包支付"), // 钱包支付
    ;

    public int code;
    public String name;

    PayType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns null for any code other than 1 or 2, so callers must null-check the result.
     */
    public static PayType getType(int type) {
        switch (type) {
            case 1:
                return WECHAT;
            case 2:
                return WALLET;
            default:
                return null;
        }
    }
}
