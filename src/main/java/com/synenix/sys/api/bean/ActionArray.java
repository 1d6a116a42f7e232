/*
 * Groups actions under one action type and equipment type: each Single entry describes one action,
 * and a Single may hold Multiple entries for its child actions. Public fields only, with no logic
 * or validation.
 */
package com.synenix.sys.api.bean;

import java.util.List;

/**
 * 运动数据
 */
public class ActionArray {

    public String actionTypeId;
    public String actionTypeName;
    public String equipmentTypeId;
    public String equipmentTypeName;
    public List<Single> sportActionListVOList;
    
    /**
     * One action. childrenActionIds is a plain String kept beside the structured
     * sportActionListChildrenVOList, and nothing here keeps the two in step.
     */
    public static class Single{
        public String actionImage;
        public boolean actionIsCompose;
        public String actionName;
        public String actionTypeId;
        public String actionTypeName;
        public String id;
        public String childrenActionIds;
        public boolean isCustom;
        public String equipmentTypeId;
        public String equipmentTypeName;
        public List<Multiple> sportActionListChildrenVOList;
        
        public boolean isPlus; // true：加号 false：展示单组组合动作 (外面传进来的)
        public String  recordId; // 动作记录ID (外面传进来的)
        public String  recordTypeName; // 历史记录名称 (外面传进来的)
    }
    
    /**
     * A child of a Single, carrying only a name, an id and the same custom and plus flags.
     */
    public static class Multiple{
        public String actionName;
        public String id;
        public boolean isCustom;
        public boolean isPlus;
    }
}
