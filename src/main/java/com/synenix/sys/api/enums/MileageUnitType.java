/*
 * Distance units, code 0 for kilometres and 1 for metres; the name field holds the unit symbol.
 */
package com.synenix.sys.api.enums;

import java.io.Serializable;

/**
 * 里程单位类型
 */
public enum MileageUnitType implements Serializable {
    // 公里：km ，米：m
    KM(0, "km"),
    M(1, "m"),
    ;

    public int code;
    public String name;

    MileageUnitType(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
