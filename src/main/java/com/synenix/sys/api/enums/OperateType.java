/*
 * Operation kinds: text coded 1 and image coded 2, with Chinese labels.
 */
package com.synenix.sys.api.enums;

/**
 * 操作类型
 */
public enum OperateType {
    TEXT(1, "文字"),
    IMG(2, "图片"),
    ;

    public int code;
    public String name;

    OperateType(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
