/*
 * Reports progress on one plan day: ids for plan, chapter, curriculum and daily record, a float
 * completion percentage, completed, action and group counts, and action ids.
 */
package com.synenix.sys.api.bean;

import java.util.ArrayList;

public class PlanPercent {

    public String chapterId;

    public String curriculumId;

    public boolean planIsCurriculum;

    public String dailyTitle;

    public String planId;

    public String planUserDailyRecordId;

    public float completePercent;


    public String userPlanName;

    public String remarks;

    public int trainTimes;

    public ArrayList<String> actionIdList;

    public int completeCount;

    public int actionCount;

    public int groupCount;
    
}
