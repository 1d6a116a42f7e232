/*
 * Summary of one plan day, set through its single constructor.
 */
package com.synenix.sys.api.bean;

public class HistoryPlan {
    public String dailyTitle; //时间
    public String trainTimes; //训练次数
    public String sumWeight; //总重量
    public String weekNum; //第几周
    public String dateTime; //日期
    public int day; //第几天
    public String remarks;
    /**
     * Five String parameters come first, so swapped arguments still compile; keep call sites in
     * this order.
     */
    public HistoryPlan(String dailyTitle, String trainTimes, String sumWeight, String weekNum, String dateTime, int day, String remarks) {
        this.dailyTitle = dailyTitle;
        this.trainTimes = trainTimes;
        this.sumWeight = sumWeight;
        this.weekNum = weekNum;
        this.dateTime = dateTime;
        this.day = day;
        this.remarks = remarks;
    }
}
