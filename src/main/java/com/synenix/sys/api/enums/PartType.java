package com.synenix.sys.api.enums;

/**
 * 围度类型
 */
public enum PartType {
    /**
     * field is a camel-case key, separate from the Chinese label in name. There is no numeric
     * code, so constants are told apart only by name or ordinal.
     */
    BICEPL("臂围(左)","armLeft"),//臂围(左)
    BICEPR("臂围(右)","armRight"),//臂围(右)
    FOREARML("小臂(左)","forearmLeft"),//小臂(左)
    FOREARMR("小臂(右)","forearmRight"),//小臂(右)
    TROUSERSL("腿围(左)","thighLeft"),//腿围(左)
    TROUSERSR("腿围(右)","thighRight"),//腿围(右)
    CALFL("小腿(左)","calfCircumferenceLeft"),//小腿(左)
    CALFR("小腿(右)","calfCircumferenceRight"),//小腿(右)
    SNOOD("脖围","neck"),//脖围
    SHOULDER("肩宽", "shoulder"),//肩宽
    HIP("臀围", "hipline"),//臀围
    CHEST("胸围", "bust"),//胸围
    WAIST("腰围", "waist"),//腰围
    WEIGHT("体重", "weight"),//体重
    FATRATE("体脂", "bodyFatRatio"),//体脂
    ;
    public String name;
    public String field;
    PartType(String name,String field) {
        this.name = name;
        this.field = field;
    }
}
