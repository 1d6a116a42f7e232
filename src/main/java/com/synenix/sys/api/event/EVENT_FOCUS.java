/*
 * One-value enum with the single constant REFRESH, used as a change signal.
 */
package com.synenix.sys.api.event;

public enum EVENT_FOCUS {
    REFRESH // 关注状态改变
}
