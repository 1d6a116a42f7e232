/*
 * Full detail of one action, including media paths, pinning and record links.
 * childrenActionDetailsVOList nests ActionChild entries of nearly the same shape. Public fields
 * only, with no logic.
 */
package com.synenix.sys.api.bean;

import java.util.List;

public class ActionDetail{

    public String actionImage;
    public String actionName;
    public String actionPoints;
    public int actionState;
    public String actionTypeId;
    public String actionTypeName;

    /**
     * Child actions of a composite action. childrenActionIds holds them as a String beside this
     * list.
     */
    public List<ActionChild> childrenActionDetailsVOList;
    public String childrenActionIds;
    public String createTime;
    public String equipmentTypeId;
    public String equipmentTypeName;
    public String explainVideoPath;
    public String id;
    public boolean isCustom;
    public boolean isTempCompose; //是否生成临时组
    /**
     * An int here, while ActionArray.Single keeps isPlus as a boolean, so copying between them
     * needs a conversion.
     */
    public int isPlus;
    public boolean isTopping;
    public String outsideVideoPath;
    public String recordId;
    public String recordTypeName;
    public int sort;
    public String toppingRemarks;
    public String updateTime;
    public int userId;

    /**
     * 组合动作
     */
    public static class ActionChild {

        /**
         * ActionChild repeats the outer fields but types id, actionTypeId, equipmentTypeId,
         * recordId, isCustom and isTopping as int rather than String or boolean, so values copied
         * between the outer class and a child must be converted.
         */
        public String actionImage;
        public String actionName;
        public String actionPoints;
        public int actionState;
        public int actionTypeId;
        public String actionTypeName;
        /**
         * Self-referencing list, so children can nest to any depth. Code walking it has to stop on
         * a null list, which is the default for an unset reference.
         */
        public List<ActionChild> childrenActionDetailsVOList;
        public String childrenActionIds;
        public String createTime;
        public int equipmentTypeId;
        public String equipmentTypeName;
        public String explainVideoPath;
        public int id;
        public int isCustom;
        public boolean isTempCompose; //是否生成临时组
        public int isPlus;
        public int isTopping;
        public String outsideVideoPath;
        public int recordId;
        public String recordTypeName;
        public int sort;
        public String toppingRemarks;
        public String updateTime;
        public int userId;
    }

}
