/*
 * One plan cycle: ids, name and outline, plus the DailyTask entries of its days.
 */
package com.synenix.sys.api.bean;

import java.util.List;

/**
 * 周期计划
 */
public class CycleAction {

    public List<DailyTask> sportUserPlanDailyListVoList; // 计划每天任务列表
    public String userPlanId; // 用户计划id
    public String cycleName; // 训练计划周期名称
    public String planOutline; // 训练计划大纲
    public String sportUserPlanCycleId; // 训练计划周期id
}
