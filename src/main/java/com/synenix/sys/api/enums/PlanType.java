/*
 * Two plan kinds, each holding a single name string and no numeric code.
 */
package com.synenix.sys.api.enums;

/**
 * 课表类型
 */
public enum PlanType {

    SIX_WEEKS("CANDITO"),
    TRIPLE_SPLIT("ROUTINE")
    ;

    public String name;

    PlanType(String name) {
        this.name = name;
    }
}
