/*
 * Holds two Value objects, kept by the references passed in.
 */
package com.app.chart.bean;

public class Mutable {

    public Value v1;
    public Value v2;

    public Mutable(Value v1, Value v2) {
        this.v1 = v1;
        this.v2 = v2;
    }
}
