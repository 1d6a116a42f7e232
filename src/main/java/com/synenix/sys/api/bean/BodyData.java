/*
 * Newer body-measurement record in which each measure has a value, unit and time String. Two-sided
 * measures keep separate left and right values and times under one shared unit. Serializable, with
 * public fields and no logic.
 */
package com.synenix.sys.api.bean;

import java.io.Serializable;

/**
 * 新 - 身体信息
 */
public class BodyData implements Serializable {

    public String id;
    public String userId;
    public String createTime;

    public String weight;
    public String weightUnit;
    public String weightTime;

    public String fatRate;
    public String fatRateUnit;
    public String fatRateTime;

    public String snood;
    public String snoodUnit;
    public String snoodTime;

    public String shoulder;
    public String shoulderUnit;
    public String shoulderTime;

    public String chest;
    public String chestUnit;
    public String chestTime;

    public String waist;
    public String waistUnit;
    public String waistTime;

    public String hip;
    public String hipUnit;
    public String hipTime;

    /**
     * Left and right each get their own value and time but share trousersUnit. Calf, bicep and
     * forearm below follow the same layout.
     */
    public String trousersL;
    public String trousersR;
    public String trousersUnit;
    public String trousersTimeL;
    public String trousersTimeR;

    public String calfL;
    public String calfR;
    public String calfUnit;
    public String calfTimeL;
    public String calfTimeR;

    public String bicepL;
    public String bicepR;
    public String bicepUnit;
    public String bicepTimeL;
    public String bicepTimeR;

    public String forearmL;
    public String forearmR;
    public String forearmUnit;
    public String forearmTimeL;
    public String forearmTimeR;
}
