/*
 * Holds one entry's name, tip, day, planDailyId, completion and action flags, a dailyRecordNum
 * count and an actionDetail string.
 */
package com.synenix.sys.api.bean;

public class CanditoChild {

    public String actionName;
    public String actionTip;
    public boolean isComplete;
    public String actionDay;
    public String planDailyId;
    public boolean hadAction;
    public int dailyRecordNum;
    public String actionDetail;

}
