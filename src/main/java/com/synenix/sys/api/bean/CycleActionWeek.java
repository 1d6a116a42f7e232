/*
 * Pairs a week label with a project name, both as strings.
 */
package com.synenix.sys.api.bean;

/**
 * 周期计划每天-周项目
 */
public class CycleActionWeek {

    public String actionWeek;
    public String projectName;
}
