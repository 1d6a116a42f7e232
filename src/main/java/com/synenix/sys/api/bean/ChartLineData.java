/*
 * Holds chart x labels and values as LinkedLists of the chart library's Label and Value types.
 */
package com.synenix.sys.api.bean;

import com.app.chart.bean.Label;
import com.app.chart.bean.Value;

import java.util.LinkedList;

public class ChartLineData {

    public LinkedList<Label> xLabels;
    public LinkedList<Value> values;

    /**
     * Keeps the passed lists themselves, so later changes made by the caller show up here.
     */
    public ChartLineData(LinkedList<Label> xLabels, LinkedList<Value> values) {
        this.xLabels = xLabels;
        this.values = values;
    }
}
