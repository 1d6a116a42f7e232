/*
 * Links an id to a daily action info id and its record id.
 */
package com.synenix.sys.api.bean;

public class Synergy {

    public String id;

    public String dailyActionInfoId;

    public String dailyActionInfoRecordId;
}
