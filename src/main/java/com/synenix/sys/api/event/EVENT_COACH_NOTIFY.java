/*
 * Declares a one-value enum whose only constant is REFRESH_LIST.
 */
package com.synenix.sys.api.event;

public enum EVENT_COACH_NOTIFY {
    REFRESH_LIST
}
