/*
 * Bundles a training type, a plan id, a daily plan id and a timing flag into one object with
 * public, mutable fields; the constructor sets all four.
 */
package com.synenix.sys.api.event;

import com.synenix.sys.api.enums.TrainType;

/**
 * 描述：科学训练事件
 *
 */

public class EventScience {

    public TrainType type;
    public String planId;
    public String planDailyId;
    public boolean isTiming;

    public EventScience(TrainType type, String planId, String planDailyId, boolean isTiming) {
        this.type = type;
        this.planId = planId;
        this.planDailyId = planDailyId;
        this.isTiming = isTiming;
    }
}
