/*
 * One-value enum with the single constant REFRESH, used as a refresh signal.
 */
package com.synenix.sys.api.event;

public enum EVENT_HOME {
    REFRESH // 刷新事件
}
