/*
 * Auxiliary action entry with daily ids, image source, name, duration and selection and custom
 * flags. The two filled constructors differ in whether the daily ids and duration are set.
 */
package com.synenix.sys.api.bean;

import java.io.Serializable;

public class Aerobics implements Serializable {
    public Aerobics() {
    }

    /**
     * Leaves dailyActionId, dailyActionInfoId and duration null.
     */
    public Aerobics(String actionId, Object actionUrl, String actionName) {
        this.actionId = actionId;
        this.actionUrl = actionUrl;
        this.actionName = actionName;
    }

    /**
     * Sets every field except isSelected and isCustom, which stay false.
     */
    public Aerobics(String dailyActionId, String dailyActionInfoId, String actionId, Object actionUrl, String actionName, String duration) {
        this.dailyActionId = dailyActionId;
        this.dailyActionInfoId = dailyActionInfoId;
        this.actionId = actionId;
        this.actionUrl = actionUrl;
        this.actionName = actionName;
        this.duration = duration;
    }

    public String actionId; // 动作ID
    public String dailyActionId; // 动作ID
    public String dailyActionInfoId; // 动作ID
    /**
     * Typed Object, so readers must cast it.
     */
    public Object actionUrl;
    public String actionName; // 动作名称
    public String duration; // 动作时长
    public boolean isSelected;
    public boolean isCustom; // 是否自定义
}
