/*
 * Weight units, code 0 for kilograms and 1 for pounds; the name field holds the unit symbol.
 */
package com.synenix.sys.api.enums;

import java.io.Serializable;

/**
 * 重量单位类型
 */
public enum  WeightUnitType implements Serializable {
    // 公斤：kg ，磅：lbs
    KG(0, "kg"),
    LBS(1, "lbs"),

    ;

    public int code;
    public String name;

    WeightUnitType(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
