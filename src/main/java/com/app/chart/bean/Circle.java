/*
 * Holds one plotted point of the line chart: its centre and radius, the Value it shows, and its
 * raw x value and x label.
 */
package com.app.chart.bean;

public class Circle {

    /**
     * 中心点
     */
    public float cx;
    public float cy;

    /**
     * 半径
     */
    public float radius;

    public Value value;
    public String xValue;
    public String xLabel;

    public Circle(float cx, float cy, float radius, Value value, String xValue, String xLabel) {
        this.cx = cx;
        this.cy = cy;
        this.radius = radius;
        // The Value is kept by reference, so later changes to its val show up here.
        this.value = value;
        this.xValue = xValue;
        this.xLabel = xLabel;
    }
}
