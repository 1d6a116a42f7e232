/*
 * Declares a one-value enum whose only constant, MODIFY, signals a modification.
 */
package com.synenix.sys.api.event;

public enum EVENT_ACTION_DATE {
    MODIFY // 修改事件
}
