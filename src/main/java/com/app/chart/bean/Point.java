/*
 * Pairs an x,y coordinate with a Circle, which is held by reference.
 */
package com.app.chart.bean;

public class Point {
    public float x;
    public float y;
    public Circle circle;

    public Point(float x, float y, Circle circle) {
        this.x = x;
        this.y = y;
        this.circle = circle;
    }
}
