package com.synenix.sys.api.enums;

/**
 * 身体围度事件
 */
public enum BodyEvent {
    /**
     * There are no codes here; each event is known only by its name or ordinal.
     */
    DELETE,// 删除事件
    UPDATE, // 更新事件
}
