/*
 * Describes a folder: its name, a FolderType, an int folderType, a selection flag and the
 * CycleContent entries it holds. PlanDaily is a separate pair of plan and daily ids. All types
 * here are Serializable except PlanDaily.
 */
package com.synenix.sys.api.bean;

import com.synenix.sys.api.enums.FolderType;

import java.io.Serializable;
import java.util.List;

public class ActionFolder implements Serializable {
    public String folderName;
    /**
     * The folder kind is stored twice, as this FolderType and as the int folderType, and nothing
     * here keeps them consistent.
     */
    public FolderType type;
    public String userFolderId;
    public boolean isSelected;
    public List<CycleContent> sportPlanUserCfficialVoList;
    public int folderType; // 0 普通文件夹 1 训练日计划

    /**
     * 周期文件中内容
     */
    public static class CycleContent implements Serializable {

        /**
         * Every field is a String, including cycleArray and actionNameArray, whose format this
         * class does not define.
         */
        public String alarmClock;
        public String chapterId;
        public String curriculumId;
        public String cycleArray;
        public String id;
        public String actionNameArray;
        public String planId;
        public String planName;
        public String dailyTitle;
        public String sportUserPlanDailyId;
        public String sportUserPlanDailyRecordId;
    }

    /**
     * 周期文件中的动作天
     */
    public static class PlanDaily {
        /**
         * Unlike CycleContent, PlanDaily does not implement Serializable.
         */
        public String planId;
        public String sportUserPlanDailyId;
    }

}
