/*
 * Real-name verification states, each pairing a numeric code (0 to 3 in declaration order) with a
 * Chinese display label.
 */
package com.synenix.sys.api.enums;

/**
 * 实名认证状态
 */
public enum AuthStatus {

    UN_AUDITED(0, "未审核"),
    AUDITED(1, "已审核"),
    NOT_PASS(2, "未通过"),
    UN_BIND(3, "解绑"),
    ;

    public int code;
    public String name;

    AuthStatus(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
