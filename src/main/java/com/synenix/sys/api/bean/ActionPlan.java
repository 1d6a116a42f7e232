/*
 * Plan entry for one action, with every field a String except the Object actionUrl.
 */
package com.synenix.sys.api.bean;

public class ActionPlan {
    public String actionId; // 动作ID
    /**
     * Typed Object, so it must be cast on read.
     */
    public Object actionUrl;
    public String actionName; // 动作名称
    public String actionDetail; // 动作部位
    public String actionTip; // 动作要点
    public String actionUnit; // 选择的动作单位
    public String actionCount; // 跑了多少分钟
    public String actionVal;
}
