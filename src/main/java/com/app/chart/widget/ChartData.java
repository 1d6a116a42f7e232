/*
 * Builds fixed sample data for the charts: one-entry label, value and value-pair lists holding
 * zeros, a five-entry name-to-number map, five colours, and twelve pie slices. Every call creates
 * new collections and objects, so a caller can modify its result without affecting later calls.
 * RxChatPieSideView loads getDataList as its default content.
 */
package com.app.chart.widget;

import android.graphics.Color;

import com.app.chart.bean.Label;
import com.app.chart.bean.Mutable;
import com.app.chart.bean.Percent;
import com.app.chart.bean.Value;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ChartData {

    public static LinkedList<Label> getLabelSet() {
        LinkedList<Label> labels = new LinkedList<>();
        // The single label "0" keeps the list non-empty.
        Label label = new Label("0");
        labels.add(label);
        return labels;
    }

    public static LinkedList<Value> getValueSet() {
        LinkedList<Value> values = new LinkedList<>();
        Value value = new Value(0f);
        values.add(value);
        return values;
    }

    public static LinkedList<Mutable> getMutableSet() {
        LinkedList<Mutable> mutables = new LinkedList<>();
        // The two Values are separate instances, so changing one leaves the other untouched.
        Mutable mutable = new Mutable(new Value(0f), new Value(0f));
        mutables.add(mutable);
        return mutables;
    }

    /**
     * 返回数据 Map
     *
     * @return Map
     */
    public static Map<String, Integer> getDataMap() {
        // HashMap keeps no insertion order, so iteration order differs from the put order. All
        // five keys are distinct, so no entry overwrites another.
        Map<String, Integer> map = new HashMap<>();
        map.put("VAL-10", 10);
        map.put("VAL-20", 20);
        map.put("VAL-30", 30);
        map.put("VAL-15", 15);
        map.put("VAL-25", 25);
        return map;
    }


    public static List<Integer> getColors() {
        // Five ARGB ints in a fixed order.
        List<Integer> colors = new LinkedList<>();
        colors.add(Color.RED);
        colors.add(Color.BLUE);
        colors.add(Color.GREEN);
        colors.add(Color.YELLOW);
        colors.add(Color.BLACK);
        return colors;
    }

    public static List<Percent> getDataList() {
        // The slice values sum to 650. The 10 slice gets a ratio of about 0.0154 and the 100 slice
        // about 0.154, and three slices tie at 50. Each hex string is parsed to an ARGB int by
        // Color.parseColor.
        List<Percent> list = new LinkedList<>();
        list.add(new Percent("朱砂", 10, Color.parseColor("#FF461F")));
        list.add(new Percent("雪青", 20, Color.parseColor("#B0A4E3")));
        list.add(new Percent("艾绿", 30, Color.parseColor("#A4E2C6")));
        list.add(new Percent("宝蓝", 40, Color.parseColor("#4B5CC4")));
        list.add(new Percent("洋红", 50, Color.parseColor("#FF0097")));
        list.add(new Percent("青莲", 50, Color.parseColor("#801DAE")));
        list.add(new Percent("杏黄", 60, Color.parseColor("#FFA631")));
        list.add(new Percent("油绿", 70, Color.parseColor("#00BC12")));
        list.add(new Percent("群青", 80, Color.parseColor("#4C8DAE")));
        list.add(new Percent("赭石", 90, Color.parseColor("#845A33")));
        list.add(new Percent("茶色", 100, Color.parseColor("#D2B48C")));
        list.add(new Percent("黑色", 50, Color.parseColor("#000000")));
        return list;
    }
}
