/*
 * Tracks one training and interval pair: the lengths passed to the constructor, matching used
 * amounts and completion flags, which start at zero and false.
 */
package com.synenix.sys.api.bean;

public class Repeat {


    public Repeat(long trainingTime, long intervalTime) {
        this.trainingTime = trainingTime;
        this.intervalTime = intervalTime;
    }

    public long trainingTime;
    public long intervalTime;

    public long useTrainingTime;
    public long useIntervalTime;

    public boolean isCompleteTrainingTime;
    public boolean isCompleteIntervalTime;
}
