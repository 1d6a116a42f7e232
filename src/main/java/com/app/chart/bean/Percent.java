/*
 * Describes one pie slice. Name, raw value and colour come from the constructor, while ratio,
 * position and the start and sweep angles are written later by a view's drawing code.
 */
package com.app.chart.bean;

public class Percent {

    public String name;
    public float value;
    /**
     * ratio is this slice's value divided by the sum of all values in the list.
     */
    public float ratio;
    public int ratioColor;

    /**
     * 所在的位置
     */
    public int position;
    /**
     * 开始的角度
     */
    public float startAngele;

    /**
     * 扫过的角度
     */
    public float sweepAngele;
    public float textAngele;

    /**
     * 展开标志
     */
    public boolean expansion;

    public Percent(String name, float value, int ratioColor) {
        this.name = name;
        this.value = value;
        this.ratioColor = ratioColor;
    }
}
