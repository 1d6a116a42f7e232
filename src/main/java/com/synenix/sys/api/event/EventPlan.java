/*
 * Wraps one task id in a public, mutable field.
 */
package com.synenix.sys.api.event;

/**
 * 描述：计划事件
 *
 */

public class EventPlan {

    public String taskId;

    public EventPlan(String taskId) {
        this.taskId = taskId;
    }
}
