/*
 * Category entry with name, icon, sort order, deleted flag and timestamps.
 */
package com.synenix.sys.api.bean;

public class OfficialRadio {

    public String categoryName;
    public String categoryIcon;
    public Object updateTime;
    public int deleted;
    public int sort;
    public int id;
    public String createTime;
}
