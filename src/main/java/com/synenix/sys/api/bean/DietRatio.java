package com.synenix.sys.api.bean;

public class DietRatio {
    public String categoryName; //分类名
    public String planName; //饮食计划名称
    /**
     * All values are floats, and unset ones read as 0.
     */
    public float bodyWeight; //体重
    public float protein; //蛋白总摄入量
    public float fat; //脂肪总摄入量
    public float carbohydrate; //碳水化合物摄入量

}
