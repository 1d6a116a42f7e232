/*
 * Wraps one mutable float, so holders of the same instance see each other's changes.
 */
package com.app.chart.bean;

public class Value {

    public float val;

    public Value(float val) {
        this.val = val;
    }
}
