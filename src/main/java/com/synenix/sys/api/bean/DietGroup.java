/*
 * Per-meal summary keyed by DietType, with float totals for calories, protein, fat and
 * carbohydrate, and string getters for three of them.
 */
package com.synenix.sys.api.bean;

import com.synenix.sys.api.enums.DietType;

import java.io.Serializable;
import java.text.DecimalFormat;

public class DietGroup implements Serializable {

    public DietType dietType;

    public float countKcal;
    public float countProtein;
    public float countFat;
    public float countCompound;



    /**
     * Pattern "#" prints no fraction digits and rounds half-even by default, so 12.5 gives "12"
     * and 13.5 gives "14". A new instance is built on each call.
     */
    private DecimalFormat decimalFormat() {
        // 格式化整形
        return new DecimalFormat("#");
    }

    public String getCountFatStr() {
        return decimalFormat().format(countFat);
    }

    public String getCountCompoundStr() {
        return decimalFormat().format(countCompound);
    }

    public String getCountProteinStr() {
        return decimalFormat().format(countProtein);
    }

    public DietGroup() {
    }

    public DietGroup(DietType dietType) {
        this.dietType = dietType;
    }
}
