/*
 * Carries a single daily record id as a string.
 */
package com.synenix.sys.api.bean;

public class Cultivation {

    public String dailyRecordVoId;
}
