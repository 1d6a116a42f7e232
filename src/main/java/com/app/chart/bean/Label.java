/*
 * Wraps a single mutable string used as a label.
 */
package com.app.chart.bean;

public class Label {

    public String val;

    public Label(String val) {
        this.val = val;
    }
}
