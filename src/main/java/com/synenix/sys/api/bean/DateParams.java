package com.synenix.sys.api.bean;

/**
 * 按月查询的日期参数
 */
public class DateParams {
    public int year;  // 年
    public int month; // 月, 1-12
}
