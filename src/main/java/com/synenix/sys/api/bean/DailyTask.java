/*
 * Models one day of a user's training plan and the actions under it. A DailyTask lists Single
 * actions, and a Single can hold its own RecordItem sets, Multiple sub-actions that each hold
 * RecordItems, and one Aerobics part. RecordItem is the per-set leaf shared by Single, Multiple
 * and MultipleHistory, so a change to it reaches every level. Many counts and weights, such as
 * trainTimes, sumWeight and actionWeight, are strings that callers must parse.
 */
package com.synenix.sys.api.bean;

import java.util.List;

/**
 * 每天任务
 */
public class DailyTask {

    public boolean dailyIsComplete;
    public String dailyImg;
    public int dailyRecordNum;
    public String dailyRecordVoId;
    public String dailyTips;
    public String dailyTitle;
    public String dateTime;
    public int day;
    /**
     * May be null if never assigned, so check before iterating.
     */
    public List<Single> sportUserPlanDailyActionListVoList;
    public String weekNum;
    public String trainTimes;
    public String sumWeight;
    public int actionInfoNum;   // 动作个数
    /**
     * Stored as an int flag, not a boolean, so a missing value reads as 0.
     */
    public int actionNum;   // 是否有动作
    public boolean planIsRest;
    public boolean isSelect;
    public String remarks;
    public String outLine; // 大纲
    public String planId; // 对应的周期计划id
    public String sportUserPlanDailyId;

    // 创建自定义动作记录时校验使用
    public static class RecordId {

        public String id; // 运动用户计划每日任务动作记录表Id
    }

    public static class Single {

        /**
         * Only a flag; nothing in this class ties it to which of the nested lists is filled.
         */
        public boolean actionIsCompose; // 动作是否是复合动作
        public String actionId; // 动作id
        public String actionName; // 动作名字
        public String actionImage; // 动作图片路径
        public String recordId; // 动作类型id（1自由重量，2器械，3轨迹动作，4全身上下，5水平推，6水平拉，7垂直推，8垂直拉，9髋主导，10膝主导，11单侧）
        public String sportRecordTypeId; // 动作复合id或徒手id
        public String sportUserPlanDailyActionId; // 运动用户计划每日任务动作Id
        public String sportUserPlanDailyId; // 运动用户计划每日任务ID
        public List<RecordItem> actionInfoList; // 动作信息表
        /**
         * Ids only, kept apart from actionInfoList, so the two lists can differ in size.
         */
        public List<String> actionInfoIdList; // 动作信息id表
        public List<Multiple> userDailyActionListVo; // 复合动作列表
        public List<Multiple> userDailyActionRecordListVo; // 复合动作动作信息（前端用不到，用于记录多动作）
        public String remarks; // 备注（备注暂定放有氧动作描述）
        public String planDailyId; // 计划每日任务表id
        public String planDailyActionId; // 计划每日任务动作表id
        /**
         * A single object, not a list, so this field holds at most one aerobic part.
         */
        public Aerobics groupAerobicVo; // 复合动作中的有氧动作
    }

    public static class Multiple {

        // 复合动作步骤介绍
        public String planDailyId;
        public String planDailyActionId;
        public String actionName; // 动作名字
        public String actionImage; // 动作图片路径
        public String actionId; // 动作id
        public List<RecordItem> actionInfoList; // 动作信息列表
        public String recordId; // 动作类型id（1自由重量，2器械，3轨迹动作，4全身上下，5水平推，6水平拉，7垂直推，8垂直拉，9髋主导，10膝主导，11单侧）
        public String sportRecordTypeId; // 动作复合id或徒手id
        public String sportUserPlanDailyActionId;
        public String sportUserPlanDailyId;
    }

    public static class Aerobics {

        public String actionAerobicImage; // 动作图片路径
        public String actionId; // 动作id
        public String actionName; // 动作名字
        public String actionTimes; // 动作时间
        public String sportUserPlanDailyActionId; // 用户的每日计划动作id
        public String sportUserPlanDailyActionInfoId; // 用户的每日计划动作信息id
        public String planDaliyActionId;
    }

    /**
     * One set of an action. Weights, repetitions, times and distances are strings, while capacity
     * is a long and sort an int, so totals need parsing first.
     */
    public static class RecordItem {
        public String recordId;
        public String sportUserPlanDailyActionId; // 运动用户计划每日动作Id
        public String sportUserPlanDailyActionInfoId; // 运动用户计划每日动作信息Id
        public String sportRecordTypeId; // 动作复合id或徒手id
        public String remarks; // 备注
        public String actionId; // 动作id
        public String actionName; // 动作名字
        public String actionGroup; // 训练组数
        public String actionIntermittentTimes; // 动作间歇时间
        public String actionPrepareTimes; // 动作准备时间
        public boolean actionIsWarm; // 动作是否是热身动作（true是，false否）
        public String actionWeight; // 动作重量
        public boolean actionIsDiminishing; // 动作是否是递减动作（true是，false否）
        public boolean actionIsAerobic; // 动作是否是有氧动作（true是，false否）
        public String actionDistance; // 动作距离
        public String actionNums; // 动作次数
        public String actionTimes; // 动作时间(秒)
        public String rpeNum; // 动作rep数
        public boolean actionIsComplete; // 动作是否完成（true是，false否）
        public String minCount;
        public String maxCount;
        /**
         * Primitive long, so an absent value reads as 0 rather than null.
         */
        public long capacity;
        public String weightUnit;
        public int sort;
        public String superId;
        /**
         * Spelled planDaliyActionId, as in Aerobics; any mapping by field name must use this exact
         * spelling.
         */
        public String planDaliyActionId; // 对应计划的actionId
    }

    /**
     * Groups one history entry's RecordItems with the plan, week and date they belong to.
     */
    public static class MultipleHistory {

        public String planId; // 计划id
        public String weekNum; // 第几周
        public String planName; // 计划名
        public String dateTime; // 日期
        public String dailyRecordActionId; // 训练记录动作id
        public List<RecordItem> actionInfoList;
    }
}
