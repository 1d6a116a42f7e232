/*
 * One measurement entry with id, value, unit, time and direction, all as Strings.
 */
package com.synenix.sys.api.bean;

public class BodyItem {

    public String id;
    public String value;
    public String unit;
    public String time;
    public String direction;

    public BodyItem() {
    }

    /**
     * Stores the arguments as given, with no checks.
     */
    public BodyItem(String id, String value, String unit, String time, String direction) {
        this.id = id;
        this.value = value;
        this.unit = unit;
        this.time = time;
        this.direction = direction;
    }
}
