/*
 * Carries a coach id and a follow flag in public, mutable fields that the constructor sets.
 */
package com.synenix.sys.api.event;

/**
 * 描述：关注事件
 *
 */

public class EventFocus {

    public String coachId;
    public boolean isFocus;

    public EventFocus(String coachId, boolean isFocus) {
        this.coachId = coachId;
        this.isFocus = isFocus;
    }
}
