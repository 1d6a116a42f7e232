/*
 * One body-measurement record, with each measure stored as a String field.
 */
package com.synenix.sys.api.bean;

/**
 * 获取身体信息
 */
public class BodyBean {
    /**
     * The trailing comments show sample numbers, but every measure is a String. It must be parsed
     * before arithmetic and may hold text that does not parse.
     */
    public String armLeft;//": 0,
    public String armRight;//": 0,
    public String bodyFatRatio;//": 0
    public String bust;//": 0
    public String calfCircumferenceLeft;//": 0
    public String calfCircumferenceRight;//": 0
    public String createTime;
    public String forearmLeft;//": 0
    public String forearmRight;//": 0
    public String hipline;//": 0,
    public String id;//": 4
    public String neck;//": 0,
    public String shoulder;//": 0,
    public String thighLeft;//": 0,
    public String thighRight;//": 0,
    public String userId;//": 10,
    public String waist;//": 0
    public String waistTime;//": ""
    public String weight;//": 0,
    public String weightTime;//": ""
}
