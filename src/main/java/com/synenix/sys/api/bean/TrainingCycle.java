/*
 * Marks one date, held as a long, with rest, has-action, complete and selected flags, all of them
 * set by the only constructor.
 */
package com.synenix.sys.api.bean;

public class TrainingCycle {
    public long date;

    public boolean isRestDay;

    public boolean hasAction;

    public boolean isComplete;

    public boolean isSelect;

    public TrainingCycle(long date, boolean isRestDay, boolean hasAction, boolean isComplete, boolean isSelect) {
        this.date = date;
        this.isRestDay = isRestDay;
        this.hasAction = hasAction;
        this.isComplete = isComplete;
        this.isSelect = isSelect;
    }
}
