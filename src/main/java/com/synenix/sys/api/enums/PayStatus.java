/*
 * Order payment states coded 1 to 3; getPayStatus decodes a stored int.
 */
package com.synenix.sys.api.enums;

/**
 * 订单状态
 */
public enum PayStatus {

    NO_PAYMENT(1, "待支付"), // 待支付
    PAY_SUCCESS(2, "支付成功"), // 支付成功
    HAS_CANCEL(3, "已取消"), // 已取消
    ;

    public int code;
    public String name;

    PayStatus(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Unmatched codes, such as 0 or 4, resolve to HAS_CANCEL rather than failing.
     */
    public static PayStatus getPayStatus(int status) {
        if (status == NO_PAYMENT.code) {
            return NO_PAYMENT;
        } else if (status == PAY_SUCCESS.code) {
            return PAY_SUCCESS;
        } else {
            return HAS_CANCEL;
        }
    }
}
