/*
 * Holds times, volume and unit text for one entry; the second constructor presets only the unit.
 */
package com.synenix.sys.api.bean;

public class RecordReduce implements Cloneable {

    public RecordReduce() {
    }

    public RecordReduce(String unit) {
        this.unit = unit;
    }

    public String times;
    public String volume;
    public String unit;
}
