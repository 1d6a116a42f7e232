/*
 * Verification states, unverified coded 0 and verified coded 1, each with a Chinese label.
 */
package com.synenix.sys.api.enums;

/**
 * 认证类型
 */
public enum VerifyType {

    UN_VERIFIED(0, "未认证"),
    VERIFIED(1, "已认证"),
    ;

    public int code;
    public String name;

    VerifyType(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
