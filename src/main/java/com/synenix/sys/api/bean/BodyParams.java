/*
 * One body part's data: name, a long time, unit, an ordered map, and left and right PartType
 * values.
 */
package com.synenix.sys.api.bean;

import com.synenix.sys.api.enums.PartType;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class BodyParams implements Serializable {
    public String name; //身体部位名称
    public long time;   //身体部位记录时间
    public String unit;  //单位
    /**
     * LinkedHashMap keeps insertion order, so iteration follows the order entries were put in.
     */
    public LinkedHashMap<Integer, String> map;
    public PartType partTypeL;
    public PartType partTypeR;
}
