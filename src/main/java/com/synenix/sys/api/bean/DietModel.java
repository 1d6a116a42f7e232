/*
 * Holds fat, carbohydrate and protein totals, all set together by the constructor.
 */
package com.synenix.sys.api.bean;

import java.io.Serializable;

public class DietModel implements Serializable {

    public float allFat;
    public float allCarbohydrate;
    public float allProtein;

    public String id;   // 多喝温开水的id

    /**
     * This is the only constructor, so id stays null until it is assigned afterwards.
     */
    public DietModel(float allFat,float allCarbohydrate,float allProtein){
        this.allFat=allFat;
        this.allCarbohydrate=allCarbohydrate;
        this.allProtein=allProtein;
    }
}
