/*
 * Describes one training set together with its record index, action index, action name and a url
 * of any type, and the same timing, volume, unit, note and completion fields that Record carries,
 * without some of Record's fields such as its reduce list.
 */
package com.synenix.sys.api.bean;

import com.synenix.sys.api.enums.RecordType;

public class RecordChild {

    public int recordIndex;
    public int actionIndex;
    public String actionName;
    public Object actionUrl;
    public RecordType recordType;
    public String repeatTimes;
    public String prepareTime;
    public String trainingTime;
    public String intervalTime;
    public String RPEVal;
    public String volume;
    public String unit;
    public String note;
    public int timingType;
    public String id;
    public String times;
    public String maxTime;
    public String minTimes;
    public String completeTimes;
    public String mileage;
    public boolean isComplete;
}
