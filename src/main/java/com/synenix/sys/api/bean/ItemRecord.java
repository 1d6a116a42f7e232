/*
 * One recorded set of an action. Every value is a string, including flags like actionIsWarm and
 * actionIsComplete and numbers like capacity and sort, so callers must parse them.
 * planDaliyActionId keeps its spelling.
 */
package com.synenix.sys.api.bean;

public class ItemRecord {
    public String id;
    public String userId;
    public String planDaliyActionId;
    public String actionTypeId;
    public String actionTypeName;
    public String actionName;
    public String actionImg;
    public String actionNums;
    public String actionTimes;
    /**
     * 训练量
     */
    public String capacity;
    public String actionWeight;
    public String actionWeightUnit;
    public String actionPrepareTimes;
    public String actionIsWarm;
    public String actionDistance;
    public String actionIsDiminishing;
    /**
     * Has no counterpart among the fields of DailyTask.RecordItem.
     */
    public String actionIsIncreasing;
    public String actionIntermittentTimes;
    public String actionIsComplete;
    public String rpeNum;
    public String superId;
    public String maxCount;
    public String minCount;
    public String sort;
    public String remarks;
    public String createTime;
    public String updateTime;
}
