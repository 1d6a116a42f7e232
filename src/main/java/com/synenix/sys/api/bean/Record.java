/*
 * Holds one training record set: timing texts, volume, unit, note, flags and a list of
 * RecordReduce entries. Being Serializable lets deepClone copy it by writing it to an in-memory
 * object stream and reading the bytes back as a new object.
 */
package com.synenix.sys.api.bean;

import com.synenix.sys.api.enums.RecordType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class Record implements Serializable {

    public Record() {
    }

    /**
     * Sets only the four timing texts; every other field keeps its default of null, 0 or false.
     */
    public Record(
            String repeatTimes,
            String prepareTime,
            String trainingTime,
            String intervalTime
    ){
        this.repeatTimes = repeatTimes;
        this.prepareTime = prepareTime;
        this.trainingTime = trainingTime;
        this.intervalTime = intervalTime;
    }

    /**
     * Returns Object, so callers cast to Record; if any step throws, the stack trace is printed
     * and null is returned.
     */
    public Object deepClone() {
        ByteArrayOutputStream bo = null;
        ObjectOutputStream oo = null;
        ByteArrayInputStream bi = null;
        ObjectInputStream oi = null;
        try {
            bo = new ByteArrayOutputStream();
            oo = new ObjectOutputStream(bo);
            // Serializes every field value this object reaches; a value that can't be serialized
            // throws here, which ends in a null return.
            oo.writeObject(this);
            bi = new ByteArrayInputStream(bo.toByteArray());
            oi = new ObjectInputStream(bi);
            return oi.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (oi != null) {
                try {
                    oi.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bi != null) {
                try {
                    bi.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oo != null) {
                try {
                    oo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bo != null) {
                try {
                    bo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public String id;
    public long capacity;
    public boolean isComplete;
    public RecordType recordType;
    public List<RecordReduce> reduces;

    public String repeatTimes;
    public String prepareTime;
    public String trainingTime;
    public String intervalTime;
    public String RPEVal;
    public String volume;
    public String unit;
    public String note;
    public int timingType;
    public String times;
    public String maxTime;
    public String minTimes;
    public String completeTimes;
    public String mileage;
    public boolean isStartTraining;
    public int setType;

}
