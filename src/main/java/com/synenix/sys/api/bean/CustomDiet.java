package com.synenix.sys.api.bean;

/**
 * 自定义饮食
 */
public class CustomDiet {
    public String foodName; //食物名字
    /**
     * Typed Object here, but a String in DietChild, so copying it across needs a conversion.
     */
    public Object foodImagePath; //食物图片
    public String foodTypeId; //食物种类
    public String foodTypeName; // 食物种类名字
    public String userId;

    /**
     * The nutrients are floats, and unset ones read as 0.
     */
    public float specsWeight; //规格重量（单位g）
    public float calorie; //热量
    public float fats; //脂肪
    public float carbohydrate; //碳水化合物
    public float protein; //蛋白质
    public boolean isCollection; //是否为收藏的
}
