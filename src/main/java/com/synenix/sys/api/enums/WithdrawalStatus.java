/*
 * Withdrawal outcomes coded 1 for success, 2 for under review and 3 for failed, with Chinese
 * labels.
 */
package com.synenix.sys.api.enums;

/**
 * 提现状态
 */
public enum WithdrawalStatus {

    SUCCESS(1, "提现成功"), // 提现成功
    AUDIT(2, "提现审核中"), // 提现审核中
    FAILURE(3, "提现失败"), // 提现失败
    ;

    public int code;
    public String name;

    WithdrawalStatus(int code, String name) {
        this.code = code;
        this.name = name;
    }

}
