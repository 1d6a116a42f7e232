package com.synenix.sys.api.enums;

/**
 * 选择类型
 */
public enum SelectType {
    /**
     * UNKNOWN is declared first, so it has ordinal 0 and SINGLE has ordinal 1.
     */
    UNKNOWN,
    SINGLE, // 单选
    MULTI, // 多选
}
