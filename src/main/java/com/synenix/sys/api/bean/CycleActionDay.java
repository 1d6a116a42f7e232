package com.synenix.sys.api.bean;

import java.io.Serializable;

/**
 * 周期计划每天
 */
public class CycleActionDay implements Serializable {

    public String dateTime; // 日期
    public boolean dailyIsComplete; // 每天动作是否完成
    public int day; // 第几天
    public String id; // 运动用户训练计划每日任务表id
    /**
     * A boolean here, but an int in DailyTask, so the same name needs different handling in each.
     */
    public boolean actionNum;   // 是否有动作
    public boolean planIsRest;  // 是否是休息日
    public boolean isSelect; // 是否选中
}
