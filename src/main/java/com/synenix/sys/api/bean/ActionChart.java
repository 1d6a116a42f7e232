/*
 * One action-chart point: a date string with integer totals, maximum weight and rmValue.
 */
package com.synenix.sys.api.bean;

/**
 * 动作曲线图
 */
public class ActionChart {

    public int capacityCount;
    public String dateTime;
    public int infoCount;
    public int maxWeight;
    public int rmValue;

}
