package com.synenix.sys.api.enums;

/**
 * 组标记类型
 */
public enum NoType {

    // 热身组
    WARMUP_SET,
    // 递减组
    DROP_SET,
    // 清空
    CLEAN
}
