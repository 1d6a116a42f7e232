/*
 * Three social counters held as longs, so an absent value reads 0.
 */
package com.synenix.sys.api.bean;

public class DynamicInfo {

    public long fansNum;
    public long followNum;
    public long assistNum;
}
